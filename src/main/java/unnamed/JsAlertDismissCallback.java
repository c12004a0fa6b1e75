package unnamed;

import android.content.DialogInterface;

/** Closes the page's alert dialog. */
final class JsAlertDismissCallback implements DialogInterface.OnClickListener
{
	private final ContentChromeClient client;

	JsAlertDismissCallback(ContentChromeClient client)
	{
		this.client = client;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
