/*
 * Wires the web screen's listeners in its constructor and then serves as its WebViewClient. Each
 * non-reload navigation is appended to activity.history. Each finished page hides the loading view
 * and picks the toolbar back image from that history and the WebView's forward state.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WebActivity;

/**
 * The web page screen's controller: wires the screen's listeners, is its WebView client (records
 * each new page, keeps the back button's image) and keeps the swipe state of its touch listener.
 */
public final class WebPageHolder extends WebViewClient
{
	public final WebActivity activity;
	/**
	 * Swipe positions, left package-private for the swipe touch listener built with this holder.
	 */
	float downX;
	float moveX;

	public WebPageHolder(WebActivity activity, View forward, View reload)
	{
		this.activity = activity;
		activity.btn_left.setOnClickListener(new WebBackClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new WebMenuTouchListener(this, activity));
		WebActivity.getBackButton(activity).setOnClickListener(new WebToolbarBackClickListener(this, activity));
		forward.setOnClickListener(new WebForwardClickListener(this, activity));
		reload.setOnClickListener(new WebReloadClickListener(this, activity));
		activity.webView.setOnTouchListener(new WebSwipeTouchListener(this, activity));
		activity.webView.setWebViewClient(this);
	}

	/** Reloads are not recorded. */
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		if (!isReload)
			activity.history.add(url);
	}

	/** The loading tip goes; the back button gets the image of the toolbar's rule. */
	public final void onPageFinished(WebView view, String url)
	{
		WebActivity.getCollapsibleView(activity).setVisibility(View.GONE);
		// Example: on the first page, with a history size of 1 and nothing ahead, the back button
		// gets the forward image; after a second page it gets the backward image.
		if (activity.history.size() <= 1 && !view.canGoForward())
			WebActivity.getBackButton(activity).setImageResource(R.drawable.statetoolbar_forward);
		else
			WebActivity.getBackButton(activity).setImageResource(R.drawable.statetoolbar_backward);
	}
}
