/*
 * Stores the URL of one download prompt at construction and starts an ACTION_VIEW intent for it
 * from the owning listener's activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * "Yes" of the download prompt: hands the URL to the system (browser or download manager).
 */
final class DownloadConfirmListener
  implements DialogInterface.OnClickListener
{
	private HtmlDownloadListener owner;
	private String url;

	DownloadConfirmListener(HtmlDownloadListener t, String url)
	{
		owner = t;
		this.url = url;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
