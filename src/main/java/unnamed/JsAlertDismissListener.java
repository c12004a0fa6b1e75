package unnamed;

import android.content.DialogInterface;

/**
 * The only button of the JavaScript alert: closes the dialog.
 */
final class JsAlertDismissListener
  implements DialogInterface.OnClickListener
{
	JsAlertDismissListener(HtmlChromeClient t)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
