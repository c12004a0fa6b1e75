/*
 * Dialog button handler that exits the app: it sets an OK result, finishes the activities tracked
 * by the application, then terminates the process so nothing after the call runs.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.PhoneGap;

public final class ExitClickListener implements DialogInterface.OnClickListener {
	private PhoneGap activity;
	
	public ExitClickListener(PhoneGap activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishAllActivities();
		System.exit(0);
	}
}
