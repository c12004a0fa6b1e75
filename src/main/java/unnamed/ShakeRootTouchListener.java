/*
 * Set on the whole shake view: any touch hides the menu bar and returns false, so the event is not
 * consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.CShakeActivity;

/** 点击内容区域 - 关闭菜单栏 */
final class ShakeRootTouchListener implements View.OnTouchListener {

	private ShakeView view;
	ShakeRootTouchListener(ShakeView view, CShakeActivity activity) { this.view = view; }

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		view.activity.menuBar.hide();
		return false;
	}
}
