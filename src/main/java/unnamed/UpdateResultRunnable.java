/*
 * Toast for an update check that found no newer version, showing the response status's message for
 * a long duration.
 */
package unnamed;

import android.widget.Toast;

/**
 * Shows the server's message when there is no newer version.
 */
final class UpdateResultRunnable
	implements Runnable
{
	private UpdateCheckTask task;
	private UpdateResponse response;

	UpdateResultRunnable(UpdateCheckTask task, UpdateResponse response)
	{
		this.task = task;
		this.response = response;
	}

	public final void run()
	{
		Toast.makeText(task.owner.parent.activity, response.status.message, Toast.LENGTH_LONG).show();
	}
}
