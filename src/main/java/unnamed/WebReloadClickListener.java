package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.WebActivity;

final class WebReloadClickListener implements View.OnClickListener {
	private WebPageHolder holder;

	WebReloadClickListener(WebPageHolder holder2, WebActivity activity) {
		holder = holder2;
	}

	@Override
	public final void onClick(View item) {
		// Reloads the current page of the holder's activity web view.
		holder.activity.webView.reload();
	}

}
