/*
 * Forward button for the web page. It moves the holder's WebView forward only when forward history
 * exists, so other taps do nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.WebActivity;

final class WebForwardClickListener implements View.OnClickListener {
	private WebPageHolder holder;

	WebForwardClickListener(WebPageHolder holder, WebActivity activity) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		if (holder.activity.webView.canGoForward()) {
			holder.activity.webView.goForward();
		}
	}
}
