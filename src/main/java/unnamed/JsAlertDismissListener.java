/*
 * OK handler of a page alert raised through HtmlChromeClient; the chrome client argument is not
 * stored.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.JsResult;

/**
 * The only button of the JavaScript alert: closes the dialog and confirms the alert to the page.
 */
final class JsAlertDismissListener
  implements DialogInterface.OnClickListener
{
	private final JsResult result;

	JsAlertDismissListener(HtmlChromeClient t, JsResult result)
	{
		this.result = result;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
		// Confirming releases the page script that was waiting on the alert.
		result.confirm();
	}
}
