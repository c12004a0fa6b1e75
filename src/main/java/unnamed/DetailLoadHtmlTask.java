/*
 * Loads the detail page data one run at a time: a loading flag set before fetching makes
 * overlapping runs return at once. On success it passes the response to showStatus and posts
 * DetailRenderTask, which clears the flag and closes the progress dialog. On an exception it
 * clears both itself and posts LoadFailureTask. A failed status posts DetailResultTask and sets
 * the title to the status message.
 */
package unnamed;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

public final class DetailLoadHtmlTask implements Runnable {
	final WeiboDetailPageActivity activity;

	public DetailLoadHtmlTask(WeiboDetailPageActivity weiboDetailPageActivity) {
		this.activity = weiboDetailPageActivity;
	}

	@Override
	public final void run() {
		// A run that starts while another is loading makes no UI change.
		if (!activity.isLoading(activity)) {
			activity.setLoading(activity, true);
			AppLogger.debug("AppDebug", "StartLoadingHtml");
			try {
				activity.setDetailResult(this.activity, AppLogger.fetchDetail(
						this.activity,
						WeiboDetailPageActivity
								.getActionItem(this.activity).actionType,
						WeiboDetailPageActivity
								.getActionItem(this.activity).sourceId,
						"",
						WeiboDetailPageActivity
								.getActionItem(this.activity).actionParam, 1, 0,
						"", "", 200,
						WeiboDetailPageActivity
								.getActionItem(this.activity), true));
				AppLogger.debug("AppDebug", "EndLoadingHtml");

				if (!activity.getDetailResult(this.activity).status.success) {
					ApiStatus status = activity
							.getDetailResult(this.activity).status;
					activity.getHandler(this.activity).post(
							new DetailResultTask(this, status));
					this.activity.setTitle(activity.getDetailResult(this.activity).status.message);
				} else {
					activity.showStatus(this.activity, this.activity,
							activity.getDetailResult(this.activity).detail.response);
					activity.getHandler(this.activity).post(
							new DetailRenderTask(this));
				}
			} catch (Exception e) {
				e.printStackTrace();
				activity.setLoading(this.activity,
						false);
				activity.getProgressDialog(this.activity).dismiss();
				activity.getHandler(this.activity).post(new LoadFailureTask(this, e));
			}
		}
	}
}
