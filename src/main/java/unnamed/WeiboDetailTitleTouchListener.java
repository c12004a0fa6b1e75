/*
 * Touch listener for the detail view's title bar that closes the menu bar of the owning view's
 * activity; the activity argument is not stored.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

final class WeiboDetailTitleTouchListener implements View.OnTouchListener {
	private WeiboDetailView owner;
	WeiboDetailTitleTouchListener(WeiboDetailView page, WeiboDetailPageActivity activity) {
		owner = page;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Any touch hides the menu bar; returning false lets the view still handle the event.
		owner.activity.menuBar.hide();
		return false;
	}
}
