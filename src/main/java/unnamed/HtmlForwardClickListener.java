/*
 * Moves the HTML screen's WebView one page forward on click. It does nothing when there is no
 * forward history.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlForwardClickListener
  implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlForwardClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		if (this.activity.webView.canGoForward())
			this.activity.webView.goForward();
	}
}
