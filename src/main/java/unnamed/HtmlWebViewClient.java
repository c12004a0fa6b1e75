/*
 * WebViewClient for the HTML screen. It cancels any load with a certificate error and posts other
 * load errors to the activity's handler. It records visited pages in the activity's history, and
 * sets the title and syncs cookies after each page. Links are routed through AppLogger.routeUrl.
 * Only URLs the route marks as handled are loaded by the WebView itself.
 */
package unnamed;

import android.net.http.SslError;
import android.text.Html;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

public final class HtmlWebViewClient extends WebViewClient
{
	final HtmlModeActivity activity;

	public HtmlWebViewClient(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel();
	}

	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		this.activity.handler.post(new HtmlErrorToastRunnable(this, description));
	}

	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Jump pages on the app's own server are not recorded
		if ((url.indexOf("Jump.aspx?") <0) || (!url.startsWith(AppConfig.getBaseUrl(view.getContext(), ""))))  {
			// Reloads are pushed too, since isReload is not checked.
			this.activity.history.push(new HistoryEntry(url, false, true));
		}
	}

	public final void onPageFinished(WebView view, String url)
	{
		view.getSettings().setBlockNetworkImage(false);

		// With titleLocked set, the page title leaves both the screen title and pageTitle
		// unchanged.
		if(activity.helper.titleLocked==false)
		{
			if(view.getTitle()!=null)
				this.activity.setTitle(Html.fromHtml(view.getTitle()));
			else
				this.activity.setTitle(R.string.web_title);
			// pageTitle is stored even when the page has no title, so it can be null.
			this.activity.pageTitle = view.getTitle();
		}

		// Syncing here writes the WebView's cookies to storage after each finished page.
		CookieSyncManager.getInstance().sync();

		new PageLoadTask(this.activity, url, 0).execute(new Object[0]);
		super.onPageFinished(view, url);
	}

	public final boolean shouldOverrideUrlLoading(WebView webView, String url)
	{
		UrlRouteResult urlRouteResult = AppLogger.routeUrl(activity, url);

		boolean result = true;

		if(urlRouteResult.handled)
		{
			super.shouldOverrideUrlLoading(webView, url);
			// Returning false lets the WebView load the URL. Unhandled URLs return true and are
			// not loaded; an action group link is first routed again as "actionitems:" followed by
			// its number, which needs a decimal value.
			result = false;
		}
		else
		{
			if(urlRouteResult.type==UrlActionType.ACTIONGROUP)
			{
				int actionId = Integer.parseInt(urlRouteResult.value);
				AppLogger.routeUrl(activity, "actionitems:" + actionId);
			}
		}

		return result;
	}
}
