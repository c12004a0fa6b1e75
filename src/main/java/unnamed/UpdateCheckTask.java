/*
 * Background update check that requests the server's Update page and posts the outcome to the
 * activity's handler so it reaches the UI thread. On success it posts an update prompt with the
 * message and download URL. Otherwise it posts a result runnable carrying the response, and on any
 * exception it posts a failure runnable.
 */
package unnamed;

import cn.ralrotra.client1846095.OptionListActivity;
import cn.ralrotra.client1846095.R;

final class UpdateCheckTask implements Runnable {
	final UpdateChecker owner;
	UpdateCheckTask(UpdateChecker updateChecker) {
		owner = updateChecker;
	}
	
	@Override
	public final void run() {
		try {
			OptionListActivity activity = owner.parent.activity;
			String url = AppConfig.getServerUrl(activity, "") + "/utility/Update." + AppConfig.pageExtension
					+ "?" + AppConfig.getCommonParams(activity);
			final UpdateResponse response = new UpdateResponse(HttpHelper.fetch(activity, url, 0, true, true));
			if (response.status.success) {
				// The message puts app name and product name on the first line, then the current
				// version and the new version on separate lines.
				String updateMsg = owner.parent.activity.getString(R.string.appname) + "：" + owner.parent.activity.getString(R.string.productname) + "\n"
							+ owner.parent.activity.getString(R.string.currver) + "：" + response.currentVersion + "\n"
							+ owner.parent.activity.getString(R.string.newver) + "：" + response.newVersion;
				owner.parent.activity.handler.post(new UpdateAvailableRunnable(this, updateMsg, response.downloadUrl));
			}
			else {
				owner.parent.activity.handler.post(new UpdateResultRunnable(this, response));
			}
		}
    	catch (Exception exp) {
    		owner.parent.activity.handler.post(new UpdateFailedRunnable(this, exp));
    	}
	}
}
