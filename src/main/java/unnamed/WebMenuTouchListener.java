/*
 * Hides the web screen's menu bar on any touch of its view. It returns false so the touch still
 * reaches that view's own handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.WebActivity;

/**
 * 用于在浏览Web内容时响应点击事件，并隐藏菜单的OnTouchListener实现
 */
final class WebMenuTouchListener implements View.OnTouchListener {
    private WebPageHolder controller;

    WebMenuTouchListener(WebPageHolder c, WebActivity _activity) {
        controller = c;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        controller.activity.menuBar.hide();
        return false;
    }
}
