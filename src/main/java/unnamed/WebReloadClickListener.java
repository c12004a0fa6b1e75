/*
 * Reload button for the web page; it reloads the current page in the WebView of the holder's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.WebActivity;

final class WebReloadClickListener implements View.OnClickListener {
	private WebPageHolder holder;

	WebReloadClickListener(WebPageHolder holder, WebActivity activity) {
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		holder.activity.webView.reload();
	}

}
