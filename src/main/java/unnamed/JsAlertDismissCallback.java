/*
 * OK handler of a page alert raised through ContentChromeClient: it dismisses the dialog, then
 * confirms the JsResult.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/** Closes the page's alert dialog and confirms the alert to the page. */
final class JsAlertDismissCallback implements DialogInterface.OnClickListener
{
	private final ContentChromeClient client;
	private final JsResult result;

	JsAlertDismissCallback(ContentChromeClient client, JsResult result)
	{
		this.client = client;
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// The page's script stays blocked on the alert until confirm is called.
		result.confirm();
	}
}
