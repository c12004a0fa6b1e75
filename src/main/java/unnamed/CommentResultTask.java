/*
 * Closes the loading dialog of a comments load and then shows the server's refusal message as a
 * short toast.
 */
package unnamed;

import android.widget.Toast;

/** A reposts or comments page the server refused: its message shows. */
final class CommentResultTask implements Runnable
{
	private final DetailLoadCommentsTask loader;
	private final ApiStatus status;

	CommentResultTask(DetailLoadCommentsTask loader, ApiStatus status)
	{
		this.loader = loader;
		this.status = status;
	}

	public final void run()
	{
		// The dialog is dismissed first so that the toast is not left beside a spinner that never
		// ends.
		loader.activity.getProgressDialog(loader.activity).dismiss();
		Toast.makeText(loader.activity, status.message, Toast.LENGTH_SHORT).show();
	}
}
