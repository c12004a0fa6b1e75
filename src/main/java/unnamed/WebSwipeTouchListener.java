/*
 * On every touch of the web content it hides the menu bar and the collapsible view and shows the
 * toolbar and title bar. It then tracks the horizontal gesture in WebPageHolder's downX and moveX,
 * which decide whether the activity's mainview may take the touch. It always returns false, so the
 * touched view still handles the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.WebActivity;

/**
 * 用于在浏览Web内容时响应滑动手势，并响应点击事件，以隐藏菜单的OnTouchListener实现
 */
final class WebSwipeTouchListener implements View.OnTouchListener {
    private WebPageHolder controller;

    WebSwipeTouchListener(final WebPageHolder c, WebActivity _activity) {
        controller = c;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        controller.activity.menuBar.hide();

        WebActivity.getCollapsibleView(controller.activity).setVisibility(View.GONE);
        WebActivity.getToolbar(controller.activity).setVisibility(View.VISIBLE);
        WebActivity.getTitleBar(controller.activity).setVisibility(View.VISIBLE);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // downX is recorded only on ACTION_DOWN, so each MOVE is compared against the
                // start of the current gesture.
                controller.downX = event.getX();

                if (!v.hasFocus()) {
                    v.requestFocus();
                }

                break;

            case MotionEvent.ACTION_UP:
                if (!v.hasFocus()) {
                    v.requestFocus();
                }

                break;

            case MotionEvent.ACTION_MOVE:
                controller.moveX = event.getX();

                int scrollX = v.getScrollX();

                // 页面未横向滚动且手指向右滑动时，才允许外层视图处理触摸
                if ((scrollX == 0) && ((controller.downX - controller.moveX) < 0)) {
                    controller.activity.mainview.setTouchable(true);
                } else {
                    controller.activity.mainview.setTouchable(false);
                }

                break;

            default:
                break;
        }

        return false;
    }
}
