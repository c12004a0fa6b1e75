/*
 * Touch handler that hides ContentActivityGroup's static menu bar on any touch; its constructor
 * arguments are unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.PersonDetailPageActivity;

final class ContentGroupTouchListener implements View.OnTouchListener {
	ContentGroupTouchListener(PersonDetailView view, PersonDetailPageActivity activity) {
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hide();
		// Returning false leaves the touch unconsumed, so the view still handles it.
		return false;
	}
}
