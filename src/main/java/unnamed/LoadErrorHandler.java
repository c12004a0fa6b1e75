/*
 * Runs after a person page fails to load and shows the exception message; retry is wired to this
 * handler, and cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1846095.R;

/** The person page could not be loaded: asks whether to try again. */
final class LoadErrorHandler implements Runnable
{
	/**
	 * Package-visible, so the retry listener that receives this handler can reach the loader.
	 */
	final LoadPageRunnable loader;
	private final Exception error;

	LoadErrorHandler(LoadPageRunnable loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(loader.activity).setTitle(R.string.dialog_title).setMessage("加载失败: " + error.getMessage())
			.setPositiveButton("重试", new RetryClickListener(this)).setNegativeButton(R.string.dialog_cancel, null).show();
	}
}
