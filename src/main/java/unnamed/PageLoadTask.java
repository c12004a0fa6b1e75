/*
 * On a worker thread, asks the server for a finished page's actions, with the page address
 * URL-encoded. If no answer comes back, one new task starts with attempt raised by one. Otherwise
 * the status is posted to the main looper. There, on success, a content screen receives the
 * actions through setPageActions, keyed by the page URL.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.net.URLEncoder;

import cn.ralrotra.client1846095.ContentShowActivity;

/**
 * Runs after a page has finished: asks the server for the actions of that page
 * (/content/PageActions?url=...), the targets of its "action index" links. A content screen takes
 * them as its actionItems. A failed ask is tried once more.
 */
public class PageLoadTask
{
	final Activity activity;
	final String url;
	/**
	 * 0 for a first try; only attempt 0 retries.
	 */
	final int attempt;

	public PageLoadTask(Activity activity, String url, int attempt)
	{
		this.activity = activity;
		this.url = url;
		this.attempt = attempt;
	}

	public void execute(Object[] params)
	{
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable()
		{
			public void run()
			{
				String body = null;
				try
				{
					// Uncached, so the actions match the page as it is now.
					body = HttpHelper.fetch(activity, AppConfig.getServerUrl(activity, "") + "/content/PageActions."
						+ AppConfig.pageExtension + "?url=" + URLEncoder.encode(url, "UTF-8") + AppConfig.getCommonParams(activity), 0, false, false);
				}
				catch (Exception e)
				{
				}
				final ApiStatus s = ApiStatus.of(body);
				// Example: attempt 0 with a null body starts attempt 1; if that one also gets
				// null, it posts a failed status, which changes nothing.
				if (body == null && attempt < 1)
				{
					new PageLoadTask(activity, url, attempt + 1).execute(params);
					return;
				}
				main.post(new Runnable()
				{
					public void run()
					{
						if (s.success && activity instanceof ContentShowActivity)
						{
							((ContentShowActivity) activity).setPageActions(url, s.actions);
						}
					}
				});
			}
		}).start();
	}
}
