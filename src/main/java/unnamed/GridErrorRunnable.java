package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.R;

/** The load failed (no answer from the server): offers to retry. */
final class GridErrorRunnable implements Runnable
{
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
		CListGridActivity a = task.activity;
		AppLogger.error("CListGrid", String.valueOf(error));
		if (a.isFinishing()) return;
		a.statusDialog = new AlertDialog.Builder(a).setTitle(R.string.lists_load_error)
				.setPositiveButton(R.string.lists_retry, new GridRetryClickListener(this))
				.setNegativeButton(R.string.lists_cancel, null).show();
	}
}
