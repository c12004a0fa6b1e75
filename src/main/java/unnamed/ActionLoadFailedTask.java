/*
 * Shows the message of a failed server status as a long toast on the loader's activity; it has to
 * run on the UI thread, as toasts do.
 */
package unnamed;

import android.widget.Toast;

/**
 * The form could not be shown: tells the server's message.
 */
final class ActionLoadFailedTask implements Runnable
{
	private final ActionLoader loader;
	private final ApiStatus status;

	ActionLoadFailedTask(ActionLoader loader, ApiStatus status)
	{
		this.loader = loader;
		this.status = status;
	}

	public final void run()
	{
		Toast.makeText(loader.activity, status.message, Toast.LENGTH_LONG).show();
	}
}
