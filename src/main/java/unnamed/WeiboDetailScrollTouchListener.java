/*
 * Touch listener for the post detail view's scroll area; it reaches the menu bar through the
 * owning WeiboDetailView and ignores its activity argument.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

final class WeiboDetailScrollTouchListener implements View.OnTouchListener {
	private WeiboDetailView owner;
	WeiboDetailScrollTouchListener(WeiboDetailView page, WeiboDetailPageActivity activity) {
		owner = page;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Hides the menu bar on every touch, then returns false so normal touch handling
		// continues.
		owner.activity.menuBar.hide();
		return false;
	}
}
