/*
 * Builds the user info screen for UserInfoActivity. It inflates user_info_main into itself, lets
 * the activity set up its shared title widgets and wires the back, menu and touch listeners. It
 * then fills the username, password and login status from the "login" preferences. initView is
 * called after inflation and before any of the activity's title widgets are used.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用户信息界面包装类
 */
public final class UserInfoView extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoView(UserInfoActivity a, Context context) {
        super(context);

        activity = a;

        UserInfoView.this.inflate(context, R.layout.user_info_main, UserInfoView.this);

        activity.initView();

        activity.leftLayout.setVisibility(RelativeLayout.VISIBLE);
        activity.titlebar.setVisibility(RelativeLayout.VISIBLE);

        activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back1));

        activity.btn_left.setOnClickListener(new UserInfoBackClickListener(UserInfoView.this, activity));

        activity.btn_menu.setOnClickListener(new UserInfoMenuClickListener(UserInfoView.this, activity));

        activity.titlebar.setOnTouchListener(new UserInfoTitlebarTouchListener(UserInfoView.this, activity));

        UserInfoView.this.setOnTouchListener(new UserInfoTouchListener(UserInfoView.this, activity));

        activity.menuBar.setlistAdapter(activity, null);

        activity.titleText.setText(getResources().getString(R.string.menu_user_info));

        SharedPreferences pref = activity.getSharedPreferences("login", Context.MODE_PRIVATE);

        String username = pref.getString("username", "");
        String password = pref.getString("password", "");

        ((TextView) UserInfoView.this.findViewById(R.id.user_info_username_txtView)).setText(activity.getString(R.string.username) + "：" + username);

        // An empty stored password is shown as the no_password text; RegisterRunnable and
        // LogoutDialogListener both save it empty.
        if ("".equals(password)) {
            password = activity.getString(R.string.no_password);
        }

        ((TextView) UserInfoView.this.findViewById(R.id.user_info_password_txtView)).setText(activity.getString(R.string.password) + "：" + password);

        TextView loginTextView = (TextView) UserInfoView.this.findViewById(R.id.login_text_view);

        // When the login string is empty, the text invites a login; otherwise the text from the
        // layout stays.
        String loginString = activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");

        if (loginString.equals("")) {
            loginTextView.setText(getResources().getString(R.string.click_to_login));
        }

        // The listener keeps the string read here and picks its dialog from it.
        loginTextView.setOnClickListener(new UserInfoLoginClickListener(UserInfoView.this, activity, loginString));
    }
}
