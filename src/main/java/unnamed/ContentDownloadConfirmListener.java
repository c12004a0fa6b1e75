/*
 * Opens a confirmed download URL through an ACTION_VIEW intent started from the content screen.
 * Any exception thrown while starting it, such as no app handling the URL, is logged with the URL
 * and not rethrown.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/** Download confirmed: the URL is handed to the app that views it (browser or downloader). */
final class ContentDownloadConfirmListener implements DialogInterface.OnClickListener
{
	private final ContentDownloadListener listener;
	private final String url;

	ContentDownloadConfirmListener(ContentDownloadListener listener, String url)
	{
		this.listener = listener;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		try
		{
			listener.holder.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		}
		catch (Exception e)
		{
			AppLogger.error("download", url + " -> " + e);
		}
	}
}
