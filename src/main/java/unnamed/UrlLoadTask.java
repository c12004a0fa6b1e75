/*
 * Runs a server page on a new thread, then acts on its answer on the UI thread through
 * runOnUiThread.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Asks a server page (provider, e.g. "/action/Scan") with param and runs what it answers: one
 * action starts, several are offered in the chooser, none shows the message.
 */
public class UrlLoadTask
{
	private final Activity activity;

	public UrlLoadTask(Activity activity)
	{
		this.activity = activity;
	}

	public void execute(final String param, final String provider)
	{
		new Thread()
		{
			public void run()
			{
				// param follows the '?' directly and the common params come after it; the base
				// comes from AppConfig.getServerUrl with an empty server name.
				String url = AppConfig.getServerUrl(activity, "") + provider + "." + AppConfig.pageExtension + "?" + param + AppConfig.getCommonParams(activity);
				final ApiStatus status = ApiStatus.of(HttpHelper.request(activity, url, 0, false, false));
				activity.runOnUiThread(new Runnable()
				{
					public void run()
					{
						// A failed status, or one with no actions, shows its message; the chooser
						// gets a copy of the action list.
						if (!status.success || status.actions.size() == 0) Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show();
						else if (status.actions.size() == 1) ActionIntents.startActionFromActivity(activity, status.actions.get(0));
						else ActionIntents.showActionChooser(activity, new ArrayList<ActionItem>(status.actions));
					}
				});
			}
		}.start();
	}
}
