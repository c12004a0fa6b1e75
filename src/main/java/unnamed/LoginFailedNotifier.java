/*
 * Copies the server's refusal message when built, then shows it as a long toast on the activity
 * reached through the task's submit listener.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when the log-in is refused.
 */
final class LoginFailedNotifier
	implements Runnable
{
	private LoginRequestTask task;
	private String message;

	LoginFailedNotifier(LoginRequestTask task, ApiResponse response)
	{
		this.task = task;
		// Read at construction, so run does not go back to the response.
		this.message = response.status.message;
	}

	public final void run()
	{
		Toast.makeText(task.submitListener.parent.activity, message, Toast.LENGTH_LONG).show();
	}
}
