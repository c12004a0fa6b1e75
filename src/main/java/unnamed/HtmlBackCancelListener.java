/*
 * Handles the cancel button of the toolbar back exit dialog by marking the owning click listener's
 * activity result as cancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of the exit prompt that the toolbar's back button shows: sets RESULT_CANCELED and stays.
 */
final class HtmlBackCancelListener
  implements DialogInterface.OnClickListener
{
	private HtmlBackClickListener owner;

	HtmlBackCancelListener(HtmlBackClickListener t)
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
