/*
 * Shows the server's status message as a list of choices after a load that answered with nothing
 * to show. The dialog is stored in statusDialog for GridStatusDismissRunnable to close later.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

/** The server had nothing to show: its message, with its actions, retry and cancel as choices. */
final class GridStatusDialogRunnable implements Runnable
{
	private final GridLoadTask task;
	private final ApiStatus status;
	private final Object message;

	GridStatusDialogRunnable(GridLoadTask task, ApiStatus status, Object message)
	{
		this.task = task;
		this.status = status;
		this.message = message;
	}

	@Override
	public final void run()
	{
		CListGridActivity a = task.activity;
		// The loading flag and the progress dialog are reset before the finishing check, so a
		// closing screen is not left marked as loading.
		a.loading = false;
		a.progressDialog.dismiss();
		if (a.isFinishing()) return;
		// One choice per action, then retry unless the server forbids it, then cancel.
		ArrayList<CharSequence> options = new ArrayList<CharSequence>();
		for (ActionItem action : status.actions) options.add(action.title);
		if (!status.noRetry) options.add(a.getString(R.string.lists_retry));
		options.add(a.getString(R.string.lists_cancel));
		// GridDialogClickListener gets this same array, so the position of a choice maps back to
		// its action, its retry or its cancel; with two actions and retry allowed it is [a1, a2,
		// retry, cancel].
		CharSequence[] items = options.toArray(new CharSequence[options.size()]);
		a.statusDialog = new AlertDialog.Builder(a).setTitle(String.valueOf(message))
				.setItems(items, new GridDialogClickListener(a, status, items)).show();
	}
}
