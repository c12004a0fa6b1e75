/*
 * Carries a WebView error text to the activity's handler and shows it there as a short toast
 * against the client's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the WebView's error description as a short toast, on the activity's handler.
 */
final class HtmlErrorToastRunnable
  implements Runnable
{
	private HtmlWebViewClient owner;
	private String message;

	HtmlErrorToastRunnable(HtmlWebViewClient t, String message)
	{
		owner = t;
		// The text is fixed when the runnable is built, not read again later.
		this.message = message;
	}

	public final void run()
	{
		Toast.makeText(owner.activity, message, Toast.LENGTH_SHORT).show();
	}
}
