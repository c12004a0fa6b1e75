/*
 * Menu button of the user info screen. It toggles the activity's menuBar through the owning
 * UserInfoView; the activity argument is unused.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用来响应用户信息界面菜单按钮的OnClickListener实现
 */
final class UserInfoMenuClickListener implements View.OnClickListener {
    private UserInfoView owner;

    UserInfoMenuClickListener(UserInfoView userInfoView, UserInfoActivity a) {
        owner = userInfoView;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.menuBar.toggle();
    }
}
