/*
 * Handles a load that threw instead of answering: logs the exception, then asks whether to retry
 * or cancel. The dialog is stored in statusDialog so that a later successful load can dismiss it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.R;

/** The load failed (no answer from the server): offers to retry. */
final class GridErrorRunnable implements Runnable
{
	/**
	 * Is package-visible because GridRetryClickListener reaches the task through this runnable.
	 */
	final GridLoadTask task;
	private final Exception error;

	GridErrorRunnable(GridLoadTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run()
	{
		final CListGridActivity a = task.activity;
		AppLogger.error("CListGrid", String.valueOf(error));
		// The error is logged even when the screen is closing, but no dialog is shown then.
		if (a.isFinishing()) return;
		a.statusDialog = new AlertDialog.Builder(a).setTitle(R.string.lists_load_error)
				.setPositiveButton(R.string.lists_retry, new GridRetryClickListener(this))
				.setNegativeButton(R.string.lists_cancel, new DialogInterface.OnClickListener()
				{
					// With currentPage 3, cancelling gives 2, and page 1 stays 1.
					public void onClick(DialogInterface dialog, int which)
					{
						// Back to the last page that loaded, so that a later scroll asks for the next one again.
						a.currentPage = Math.max(1, a.currentPage - 1);
					}
				}).show();
	}
}
