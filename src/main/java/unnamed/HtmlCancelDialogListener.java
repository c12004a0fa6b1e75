/*
 * Dialog button handler that only sets RESULT_CANCELED on the HTML screen. The activity stays
 * open, and the dialog closes through the normal button handling of AlertDialog.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlCancelDialogListener
  implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlCancelDialogListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		this.activity.setResult(Activity.RESULT_CANCELED);
	}
}
