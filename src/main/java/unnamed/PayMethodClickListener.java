/*
 * On tap, replaces any open progress dialog with a submit-wait one, then starts a PayQueryTask for
 * the activity's action item, using the tapped row's pay type.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.R;

/**
 * A pay method row: fetches the order for that method (pay type = row + 1) and pays it.
 */
final class PayMethodClickListener implements View.OnClickListener
{
	private final PayMethodAdapter adapter;
	private final int position;

	PayMethodClickListener(PayMethodAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	public final void onClick(View v)
	{
		PaylistActivity a = adapter.activity;
		// Closing first keeps repeated taps from stacking progress dialogs.
		a.closeProgress();
		PaylistActivity.setProgressDialog(a, AppLogger.showProgress(a, null, a.getString(R.string.alert_submit_wait), true));
		// Example: the third row, position 2, asks for pay type 3.
		new PayQueryTask(a, a.actionItem, a, position + 1).execute();
	}
}
