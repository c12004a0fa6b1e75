/*
 * Handles the cancel button of the floating-view exit dialog by marking the owning touch
 * listener's activity result as cancelled.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" of the exit prompt that a tap on the floating back view shows: sets RESULT_CANCELED.
 */
final class HtmlDragCancelListener
  implements DialogInterface.OnClickListener
{
	private HtmlDragTouchListener owner;

	HtmlDragCancelListener(HtmlDragTouchListener t)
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
