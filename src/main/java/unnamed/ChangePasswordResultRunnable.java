/*
 * Toasts, as a long toast, the server's result string on the owner's activity, showing the string
 * exactly as given without any parsing.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's answer to a password change.
 */
final class ChangePasswordResultRunnable
	implements Runnable
{
	private ChangePasswordTask task;
	private String message;

	ChangePasswordResultRunnable(ChangePasswordTask task, String result)
	{
		this.task = task;
		this.message = result;
	}

	public final void run()
	{
		Toast.makeText(task.submitter.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
