/*
 * Handles the cancel button of the back-button exit dialog by marking the owning listener's
 * activity result as cancelled, without closing the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of the exit prompt that the back button shows: sets RESULT_CANCELED and stays.
 */
final class HtmlBackCancelDialogListener
  implements DialogInterface.OnClickListener
{
	private HtmlBackButtonListener owner;

	HtmlBackCancelDialogListener(HtmlBackButtonListener t)
	{
		owner = t;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// Nothing calls finish here, so the activity keeps running, and a later finish reports
		// cancellation.
		owner.activity.setResult(Activity.RESULT_CANCELED);
	}
}
