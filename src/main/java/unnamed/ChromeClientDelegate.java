/*
 * Extends the WebView chrome client so that progress and title events are passed to an optional
 * inner client, while subclasses supply one file chooser. Every forwarding method checks for a
 * null delegate, so the class also works on its own. The newer onShowFileChooser entry point is
 * adapted onto the older single-file openFileChooser, so one subclass method serves every platform
 * level.
 */
package unnamed;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes progress and title to another one (may be null), so subclasses
 * only add the file pickers and alerts.
 */
public abstract class ChromeClientDelegate extends WebChromeClient
{
	/**
	 * The inner client, or null when nothing should receive progress and title events.
	 */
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

	/**
	 * WebViews since SDK 21 ask here instead of openFileChooser: the subclass's chooser gets a
	 * callback that passes the pick on as a one-item array, or null when nothing was picked.
	 */
	public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params)
	{
		// The chooser's params are not consulted, so one file of any type can be picked whatever
		// the page asked for.
		openFileChooser(new ValueCallback<Uri>()
		{
			public void onReceiveValue(Uri picked)
			{
				callback.onReceiveValue(picked == null ? null : new Uri[] { picked });
			}
		});
		// Returning true tells the WebView that the app will answer through callback.
		return true;
	}

	/** The subclass's file chooser for any file type. */
	public abstract void openFileChooser(ValueCallback callback);
}
