/*
 * Reloads the HTML screen's current page in its WebView whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlReloadClickListener
  implements View.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlReloadClickListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view) {
		this.activity.webView.reload();
	}
}
