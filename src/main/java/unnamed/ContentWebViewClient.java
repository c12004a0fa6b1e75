/*
 * WebViewClient for the content screen. It cancels any load that hits a certificate error and
 * posts other load errors to the activity's handler. It records visited pages in historyStack and
 * sets the back button's image after each page. Every link is routed through AppLogger.routeUrl.
 * shouldOverrideUrlLoading writes recordHistory and doUpdateVisitedHistory reads it, so a link's
 * route decides whether the page it leads to is recorded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.R;

final class ContentWebViewClient extends WebViewClient
{
	final ContentShowHolder holder;

	ContentWebViewClient(ContentShowHolder holder, ContentShowActivity contentShowActivity) {
		this.holder = holder;
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The runnable is posted to the activity's handler rather than run here, so it runs on
		// that handler's thread.
		this.holder.activity.handler.post(new ContentErrorToastRunnable(this, description));
	}

	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		AppLogger.debug("ZhuiDebug", "onPageStarted:" + url);
	}

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		if (!isReload) {

			// Every new, non-reload navigation empties pageStack.
			holder.activity.pageStack.clear();
			// Jump pages on the app's own server are not recorded
			if(holder.activity.recordHistory==true) {
				// A page is skipped only if it both contains "Jump.aspx?" and starts with the base
				// URL. With base B, B followed by "Jump.aspx?id=1" is not pushed, while a
				// Jump.aspx? page on another host, or any other page under B, is pushed.
				if ((url.indexOf("Jump.aspx?") <0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), "")))) {
					holder.activity.historyStack.push(new HistoryEntry(url, false, true));
				}
			}

		}
	}

	public final void onPageFinished(WebView view, String url)
	{
		AppLogger.debug("ZhuiDebug", "onPageFinished");
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);

		// The "on" image shows when pageStack holds more than one entry or the WebView can go
		// forward. Otherwise the "off" image shows.
		if (holder.activity.pageStack.size() > 1 || holder.activity.webView.canGoForward())
			ContentShowActivity.getBackButton(this.holder.activity).setImageResource(R.drawable.web_back_on);
		else
			ContentShowActivity.getBackButton(this.holder.activity).setImageResource(R.drawable.web_back_off);

		new PageLoadTask(this.holder.activity, url, 0).execute(new Object[0]);
		super.onPageFinished(view,url);
	}

	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{

		UrlRouteResult urlRouteResult = AppLogger.routeUrl(this.holder.activity, url);

		// The route's handled flag decides whether the next visited page goes into historyStack.
		holder.activity.recordHistory = urlRouteResult.handled;

		// For a new load, a non-empty title or URL from the route replaces the activity's own.
		// Then urlLoadTask starts on a new thread and a ContentLoadUrlRunnable is posted.
		if(urlRouteResult.loadNew)
		{
			if(!urlRouteResult.title.equals(""))
			{
				holder.activity.title = urlRouteResult.title;
			}
			if(!urlRouteResult.url.equals(""))
			{
				holder.activity.url = urlRouteResult.url;
			}

			new Thread(holder.activity.urlLoadTask).start();
			holder.activity.handler.post(new ContentLoadUrlRunnable(this));
		}
		else
		{
			if(urlRouteResult.type==UrlActionType.ACTION)
			{
				// The value must be a decimal integer, or parseInt throws. Example: value "2"
				// starts item 2 when actionItems holds 3 entries, and does nothing when it holds
				// 2.
				if(holder.activity.actionItems.size()>Integer.parseInt(urlRouteResult.value)) {
					ActionIntents.startAction(holder.activity, holder.activity.actionItems.get( Integer.parseInt(urlRouteResult.value) ));
				}
			}
			else if(urlRouteResult.handled)
			{
				// Returning false lets the WebView load handled URLs itself. Every other path
				// returns true, so the WebView does not load them.
				super.shouldOverrideUrlLoading(view, url);
				return false;
			}
			else if(urlRouteResult.type==UrlActionType.ACTIONGROUP)
			{
				int actionId = Integer.parseInt(urlRouteResult.value);
				// An action group link is routed again as "actionitems:" followed by its number.
				AppLogger.routeUrl(holder.activity, "actionitems:" + actionId);
			}
		}

		return true;
	}
}
