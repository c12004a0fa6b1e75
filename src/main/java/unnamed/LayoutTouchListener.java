/*
 * Touch handler for the registration layout that hides the owning RegActivity's menu bar and
 * returns false so the touch still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

final class LayoutTouchListener implements View.OnTouchListener {
	private RegisterView layout;
	LayoutTouchListener(RegisterView layout, RegActivity activity) {
		this.layout = layout;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
