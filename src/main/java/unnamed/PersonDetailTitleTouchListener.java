/*
 * Every touch event, whether down, move or up, hides the menu bar of the activity reached through
 * the owning PersonDetailView; the constructor's activity argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

/**
 * Hides the owner activity's menu bar on touch; returning false lets normal handling continue.
 */
final class PersonDetailTitleTouchListener implements View.OnTouchListener {
	private PersonDetailView owner;
	PersonDetailTitleTouchListener(PersonDetailView view, PersonDetailPageActivity activity) {
		owner = view;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		owner.activity.menuBar.hide();
		return false;
	}
}
