/*
 * On a new thread, builds the item address from the server URL, page extension, item id and common
 * parameters, and fetches it without the cache. Back on the UI thread, it starts the first
 * returned action, or else shows the status message as a long toast.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/**
 * Loads one item by its id from /action/Item and starts its action.
 */
public class ItemLoadTask
{
	private final Activity activity;

	public ItemLoadTask(Activity activity)
	{
		this.activity = activity;
	}

	public void execute(final long itemid)
	{
		new Thread()
		{
			public void run()
			{
				String url = AppConfig.getServerUrl(activity, "") + "/action/Item." + AppConfig.pageExtension + "?ItemID=" + itemid + AppConfig.getCommonParams(activity);
				// cacheTime 0 and useCache false force a fresh request every time.
				final ApiStatus status = ApiStatus.of(HttpHelper.request(activity, url, 0, false, false));
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// Only the first action runs; any further actions are ignored.
						if (status.success && status.actions.size() > 0) ActionIntents.startAction(activity, status.actions.get(0));
						else Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show();
					}
				});
			}
		}.start();
	}
}
