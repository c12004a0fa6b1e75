/*
 * Touch handler for the registration title bar that hides the activity's menu bar and returns
 * false so the touch is not consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

final class TitleBarTouchListener implements View.OnTouchListener {
	private RegisterView layout;
	TitleBarTouchListener(RegisterView layout, RegActivity activity) {
		this.layout = layout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
