package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes progress and title to another one (may be null), so subclasses
 * only add the file pickers and alerts.
 */
public class ChromeClientDelegate extends WebChromeClient
{
	protected final WebChromeClient delegate;

	public ChromeClientDelegate(WebChromeClient delegate)
	{
		this.delegate = delegate;
	}

	public void onProgressChanged(WebView view, int newProgress)
	{
		if (delegate != null) delegate.onProgressChanged(view, newProgress);
	}

	public void onReceivedTitle(WebView view, String title)
	{
		if (delegate != null) delegate.onReceivedTitle(view, title);
	}
}
