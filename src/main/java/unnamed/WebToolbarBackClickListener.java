/*
 * Toolbar back button of the web screen. It steps the WebView back and sets the button image by
 * the same rule as WebPageHolder.onPageFinished; with nothing to go back to, it finishes the
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WebActivity;

final class WebToolbarBackClickListener implements View.OnClickListener {
	private WebPageHolder holder;

	WebToolbarBackClickListener(WebPageHolder holder, WebActivity activity) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (holder.activity.webView.canGoBack()) {
			// history is not shortened here, so its size still counts every page visited.
			holder.activity.webView.goBack();
			// After going back, with at most one history entry and nothing ahead, the button shows
			// the forward image; otherwise it shows the backward image.
			if (holder.activity.history.size() <= 1 && !holder.activity.webView.canGoForward()) {
				WebActivity.getBackButton(holder.activity).setImageResource(
						R.drawable.statetoolbar_forward);
			} else {
				WebActivity.getBackButton(holder.activity).setImageResource(
						R.drawable.statetoolbar_backward);
			}
		} else {
			// With no back history, the back button closes the activity.
			holder.activity.finish();
		}
	}
}
