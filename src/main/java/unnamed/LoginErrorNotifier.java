/*
 * Keeps a failed log-in exception's message and shows it as a long toast on the activity reached
 * through the task's submit listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the error of a failed log-in request.
 */
final class LoginErrorNotifier
	implements Runnable
{
	private LoginRequestTask task;
	private String message;

	LoginErrorNotifier(LoginRequestTask task, Exception e)
	{
		this.task = task;
		// String.valueOf turns a null message into the text "null" instead of failing.
		this.message = String.valueOf(e.getMessage());
	}

	public final void run()
	{
		Toast.makeText(task.submitListener.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
