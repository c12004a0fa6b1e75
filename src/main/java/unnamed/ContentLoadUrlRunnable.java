/*
 * Runs with the title that the activity holds at run time, so it must be posted after the new
 * title has been stored.
 */
package unnamed;

/** UI part of a new load: the title bar shows the new title while the page is fetched. */
final class ContentLoadUrlRunnable implements Runnable
{
	private final ContentWebViewClient client;

	ContentLoadUrlRunnable(ContentWebViewClient client)
	{
		this.client = client;
	}

	public final void run()
	{
		client.holder.activity.showTitle(client.holder.activity.title);
	}
}
