package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Hides the menu bar when the title bar is touched, returning false so the touch still reaches the
 * title bar's buttons.
 */
final class ActionMenuTouchListener implements View.OnTouchListener {  
	private ActionLayout layout;
	ActionMenuTouchListener(ActionLayout layout,final ActionActivity activity) {
		this.layout=layout;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
