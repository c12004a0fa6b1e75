/*
 * Handles confirmation of the logout dialog opened by UserInfoLoginClickListener. It wipes the
 * in-memory login string and the saved login, username and password entries, and reports result
 * code 1 to the caller. It then blanks TSID, sets haveSend to false in a second preferences file
 * and finishes the user info screen.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
    private UserInfoLoginClickListener owner;

    LogoutDialogListener(UserInfoLoginClickListener userInfoLoginClickListener) {
        this.owner = userInfoLoginClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        AppConfig.loginString = "";

        SharedPreferences.Editor edit = owner.userInfoView.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        edit.putString("loginstr", "");
        edit.putString("username", "");
        edit.putString("password", "");
        // commit writes synchronously, so the blank entries are stored before the screen finishes.
        edit.commit();

        owner.userInfoView.activity.setResult(1);

        SharedPreferences pref = owner.userInfoView.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE);
        PreferencesHelper phelper = new PreferencesHelper(pref);
        phelper.put("TSID", "");
        phelper.put("haveSend", false);
        owner.userInfoView.activity.finish();
    }
}
