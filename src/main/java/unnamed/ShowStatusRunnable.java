/*
 * Ends a refused person page load: clears the activity's loading flag and progress dialog, then
 * shows the status through PersonPage.showChoices.
 */
package unnamed;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

/**
 * The server refused the person page: its message shows with its items as choices, plus retry
 * unless the server says not to retry.
 */
final class ShowStatusRunnable implements Runnable
{
	private final LoadPageRunnable loader;
	private final ApiStatus status;

	ShowStatusRunnable(LoadPageRunnable loader, ApiStatus status)
	{
		this.loader = loader;
		this.status = status;
	}

	public final void run()
	{
		PersonDetailPageActivity.setLoading(loader.activity, false);
		PersonDetailPageActivity.getProgressDialog(loader.activity).dismiss();
		// A null extra leaves only the items and cancel.
		PersonPage.showChoices(loader.activity, status, status.noRetry ? null : "重试");
	}
}
