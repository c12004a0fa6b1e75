/*
 * Back button of the user info screen. It finishes the activity held by the owning UserInfoView;
 * the activity argument is unused.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用来处理用户信息界面返回按钮的OnClickListener实现
 */
final class UserInfoBackClickListener implements View.OnClickListener {
    private UserInfoView owner;

    UserInfoBackClickListener(UserInfoView userInfoView, UserInfoActivity a) {
        owner = userInfoView;
    }

    @Override
    public final void onClick(View v) {
        owner.activity.finish();
    }
}
