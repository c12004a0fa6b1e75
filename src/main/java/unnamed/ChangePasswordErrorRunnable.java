/*
 * Toasts, as a long toast, the exception message of the failed change on the owner's activity; the
 * text is fixed when the runnable is built.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the error of a failed password change.
 */
final class ChangePasswordErrorRunnable
	implements Runnable
{
	private ChangePasswordTask task;
	private String message;

	ChangePasswordErrorRunnable(ChangePasswordTask task, Exception e)
	{
		this.task = task;
		this.message = String.valueOf(e.getMessage());
	}

	public final void run()
	{
		Toast.makeText(task.submitter.owner.activity, message, Toast.LENGTH_LONG).show();
	}
}
