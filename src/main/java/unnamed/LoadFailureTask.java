/*
 * Runs after a detail load fails and shows the exception message; retry goes to
 * DetailRetryDialogListener with this task, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1846095.R;

/** A detail load that failed (no answer): asks whether to try again. */
final class LoadFailureTask implements Runnable
{
	/**
	 * Package-visible, so the retry listener that receives this task can reach the loader.
	 */
	final DetailLoadHtmlTask loader;
	private final Exception error;

	LoadFailureTask(DetailLoadHtmlTask loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(loader.activity).setTitle(R.string.dialog_title).setMessage("加载失败: " + error.getMessage())
			.setPositiveButton("重试", new DetailRetryDialogListener(this))
			.setNegativeButton(R.string.dialog_cancel, null).show();
	}
}
