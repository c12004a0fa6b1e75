/*
 * Click listener that runs UpdateCheckTask on a new thread for each tap, so repeated taps start
 * parallel checks.
 */
package unnamed;

import android.view.View;

/**
 * Options row 3: asks the server for a newer version on a worker thread.
 */
final class UpdateChecker
	implements View.OnClickListener
{
	final MenuAdapter parent;

	UpdateChecker(MenuAdapter parent)
	{
		this.parent = parent;
	}

	public final void onClick(View view)
	{
		new Thread(new UpdateCheckTask(this)).start();
	}
}
