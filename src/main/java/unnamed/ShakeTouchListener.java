/*
 * Set on the shake screen's title bar: any touch hides the menu bar, returning false so the touch
 * passes on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.CShakeActivity;

/** 点击标题栏 - 关闭菜单栏 */
final class ShakeTouchListener implements View.OnTouchListener {

	private ShakeView view;
	ShakeTouchListener(ShakeView view, CShakeActivity activity) { this.view = view; }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		view.activity.menuBar.hide();
		return false;
	}
}
