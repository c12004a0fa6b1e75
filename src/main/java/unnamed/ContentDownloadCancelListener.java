/*
 * Closes the download prompt when its refuse button is pressed; the which argument is not read.
 */
package unnamed;

import android.content.DialogInterface;

/** Download refused: only the dialog closes. */
final class ContentDownloadCancelListener implements DialogInterface.OnClickListener
{
	private final ContentDownloadListener listener;

	ContentDownloadCancelListener(ContentDownloadListener listener)
	{
		this.listener = listener;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
