/*
 * Opens a dialog when the login status text is tapped. A non-empty login string offers a logout
 * confirmation handled by LogoutDialogListener. An empty string offers login, register or later,
 * handled by the Open*DialogListener classes. Those listeners reach the activity through the
 * userInfoView field.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用来响应登录状态文字点击的OnClickListener实现
 */
final class UserInfoLoginClickListener implements View.OnClickListener {
    final UserInfoView userInfoView;
    private String loginString;

    UserInfoLoginClickListener(UserInfoView userInfoView, UserInfoActivity a, String s) {
        this.userInfoView = userInfoView;
        loginString = s;
    }

    @Override
    public final void onClick(View v) {
        // The string is captured when UserInfoView is built, so a later login does not change
        // which dialog appears until the view is rebuilt.
        if (!loginString.equals("")) {
            (new AlertDialog.Builder(userInfoView.activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.login_out_title).setMessage(R.string.exit_user).setPositiveButton(R.string.alert_dialog_ok, new LogoutDialogListener(this)).setNegativeButton(R.string.alert_dialog_cancel, new LogoutCancelListener(this)).show();
        } else {
            (new AlertDialog.Builder(userInfoView.activity)).setIcon(R.drawable.dialog_icon).setTitle(R.string.login_out_title).setMessage(userInfoView.activity.getString(R.string.dialog_to_login_string)).setPositiveButton(R.string.login, new OpenLoginDialogListener(this)).setNeutralButton(R.string.register, new OpenRegisterDialogListener(this)).setNegativeButton(R.string.login_later, new LoginPromptCancelListener(this)).show();
        }
    }
}
