/*
 * String.valueOf captures the exception's message at construction, so an exception without one
 * shows the text null on the owner's activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the error of a failed name change.
 */
final class ChangeUsernameErrorRunnable
	implements Runnable
{
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameErrorRunnable(ChangeUsernameTask task, Exception e)
	{
		this.task = task;
		this.message = String.valueOf(e.getMessage());
	}

	public final void run()
	{
		Toast.makeText(task.submitter.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
