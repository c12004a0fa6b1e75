/*
 * Set on the whole UserInfoView, it hides the menu bar on any touch. It returns false so the event
 * is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.UserInfoActivity;

/**
 * 用来处理用户信息界面触摸事件的OnTouchListener实现
 */
final class UserInfoTouchListener implements View.OnTouchListener {
    private UserInfoView owner;

    UserInfoTouchListener(UserInfoView userInfoView, UserInfoActivity a) {
        owner = userInfoView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        owner.activity.menuBar.hide();

        return false;
    }
}
