/*
 * Hides the menu bar whenever the user info title bar is touched. Returning false leaves the event
 * unconsumed, so the title bar's buttons and other handlers still receive it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用来处理用户信息界面标题栏触摸事件的OnTouchListener实现
 */
final class UserInfoTitlebarTouchListener implements View.OnTouchListener {
    private UserInfoView owner;

    UserInfoTitlebarTouchListener(UserInfoView userInfoView, UserInfoActivity a) {
        owner = userInfoView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hide();

        return false;
    }
}
