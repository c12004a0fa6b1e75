/*
 * Closes the download prompt with cancel(), which also runs the dialog's cancel listener if it has
 * one; the argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * "No" of the download prompt: closes it, nothing is downloaded.
 */
final class DownloadCancelListener
  implements DialogInterface.OnClickListener
{
	DownloadCancelListener(HtmlDownloadListener t)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
