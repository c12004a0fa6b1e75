package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Hides the activity's menu bar whenever the content area is touched; returning false leaves the
 * event unconsumed, so the content still gets it.
 */
final class ActionContentTouchListener implements View.OnTouchListener {  
	private ActionLayout layout;
	ActionContentTouchListener(ActionLayout layout,final ActionActivity activity) {
		this.layout=layout;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		layout.activity.menuBar.hide();
		return false;
	}
}
