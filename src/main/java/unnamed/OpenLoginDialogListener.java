/*
 * Positive button of the not-logged-in prompt. It starts LoginActivity from the user info screen,
 * then finishes that screen so it is no longer on the back stack behind the login page.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1846095.LoginActivity;

final class OpenLoginDialogListener implements DialogInterface.OnClickListener {
    private UserInfoLoginClickListener owner;

    OpenLoginDialogListener(UserInfoLoginClickListener userInfoLoginClickListener) {
        owner = userInfoLoginClickListener;
    }

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
        Intent intent = new Intent();
        intent.setClass(owner.userInfoView.activity, LoginActivity.class);
        owner.userInfoView.activity.startActivity(intent);
        owner.userInfoView.activity.finish();
    }
}
