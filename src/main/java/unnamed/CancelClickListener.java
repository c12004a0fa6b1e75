/*
 * Dialog button handler that sets the stored activity's result to cancelled; it does not finish
 * the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {
	private Activity activity;
	
	public CancelClickListener(Activity _activity) {
		activity = _activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_CANCELED);
	}
}
