/*
 * Shows the message of the exception that loading the form threw as a long toast on the loader's
 * activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Loading the form threw: tells the error.
 */
final class ActionErrorTask implements Runnable
{
	private final ActionLoader loader;
	private final Exception error;

	ActionErrorTask(ActionLoader loader, Exception error)
	{
		this.loader = loader;
		this.error = error;
	}

	public final void run()
	{
		Toast.makeText(loader.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
