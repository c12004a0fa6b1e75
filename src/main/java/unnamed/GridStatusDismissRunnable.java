/*
 * Closes any status dialog still on the grid screen after a load succeeds.
 */
package unnamed;

import cn.ralrotra.client1846095.CListGridActivity;

/** A load succeeded: a notice left from an earlier empty or failed load goes away. */
final class GridStatusDismissRunnable implements Runnable
{
	private final GridLoadTask task;

	GridStatusDismissRunnable(GridLoadTask task)
	{
		this.task = task;
	}

	@Override
	public final void run()
	{
		CListGridActivity a = task.activity;
		if (a.statusDialog != null && a.statusDialog.isShowing()) a.statusDialog.dismiss();
		// Is cleared even when the dialog was already closed, so the field never holds a dialog
		// that is gone.
		a.statusDialog = null;
	}
}
