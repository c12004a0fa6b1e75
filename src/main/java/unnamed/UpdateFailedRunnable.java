/*
 * Toast for a failed update check; String.valueOf turns a null exception message into the text
 * "null" instead of failing.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the error of a failed update check.
 */
final class UpdateFailedRunnable
	implements Runnable
{
	private UpdateCheckTask task;
	private Exception error;

	UpdateFailedRunnable(UpdateCheckTask task, Exception error)
	{
		this.task = task;
		this.error = error;
	}

	public final void run()
	{
		Toast.makeText(task.owner.parent.activity, String.valueOf(error.getMessage()), Toast.LENGTH_LONG).show();
	}
}
