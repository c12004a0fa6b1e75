package unnamed;

import android.app.AlertDialog;

/** The person page could not be loaded: asks whether to try again. */
final class LoadErrorHandler implements Runnable
{
	final LoadPageRunnable loader;
	private final Exception error;

	LoadErrorHandler(LoadPageRunnable loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	public final void run()
	{
		new AlertDialog.Builder(loader.activity).setTitle(2131165219).setMessage("加载失败: " + error.getMessage())
			.setPositiveButton("重试", new RetryClickListener(this)).setNegativeButton(2131165217, null).show();
	}
}
