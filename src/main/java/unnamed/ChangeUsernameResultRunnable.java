/*
 * Runs the server's reply to a name change as a long toast. The reply text is fixed when the
 * runnable is built, and run() reaches the screen through task.submitter.owner.activity.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a name change.
 */
final class ChangeUsernameResultRunnable
	implements Runnable
{
	private ChangeUsernameTask task;
	private String message;

	ChangeUsernameResultRunnable(ChangeUsernameTask task, String result)
	{
		this.task = task;
		this.message = result;
	}

	public final void run()
	{
		Toast.makeText(task.submitter.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
