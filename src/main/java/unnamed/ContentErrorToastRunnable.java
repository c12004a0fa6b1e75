/*
 * Shows the WebView's load-error description as a short toast on the content screen reached
 * through client.holder.activity.
 */
package unnamed;

import android.widget.Toast;

/** Shows a page's load error. */
final class ContentErrorToastRunnable implements Runnable
{
	private final ContentWebViewClient client;
	private final String description;

	ContentErrorToastRunnable(ContentWebViewClient client, String description)
	{
		this.client = client;
		this.description = description;
	}

	public final void run()
	{
		Toast.makeText(client.holder.activity, description, Toast.LENGTH_SHORT).show();
	}
}
