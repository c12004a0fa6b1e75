package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

/**
 * Used in inner mode: any touch hides the shared static ContentActivityGroup menu bar, and false
 * lets the content still handle it. The constructor arguments are not kept.
 */
final class ActionTouchListener implements View.OnTouchListener {  
	ActionTouchListener(ActionLayout layout,final ActionActivity activity) {
		
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {		
		ContentActivityGroup.menuBar.hide();			
		return false;
	}
}
