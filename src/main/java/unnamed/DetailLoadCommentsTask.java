/*
 * Fetches the next page of the current tab's list and stores it on the activity, where
 * CommentListUpdateTask reads it after being posted to the activity's handler. Tab 1 requests the
 * first page counter and tab 2 the second.
 */
package unnamed;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

public final class DetailLoadCommentsTask implements Runnable {
	final WeiboDetailPageActivity activity;

	public DetailLoadCommentsTask(WeiboDetailPageActivity weiboDetailPageActivity) {
		this.activity = weiboDetailPageActivity;
	}

	@Override
	public final void run() {
		try {
			// For a tab other than 1 or 2 nothing is fetched, so the check below reads whatever
			// result was stored earlier.
			switch (activity.getCurrentTab(activity)) {
			case 1:
				activity.setListResult(this.activity, AppLogger.fetchList(
						this.activity,
						activity.getSourceId(this.activity),
						activity.getFirstListPage(this.activity),
						false));
				break;
			case 2:
				activity.setListResult(this.activity, AppLogger.fetchList(
						this.activity,
						activity.getSourceId(this.activity),
						activity.getSecondListPage(this.activity),
						false));
				break;
			}

			// A failed status is posted for display; success posts the adapter update. An exception
			// (no answer, or no list in it) is shown as a network error.
			if (!activity.getListResult(this.activity).status.success) {

				ApiStatus status = activity.getListResult(this.activity).status;
				activity.getHandler(this.activity).post(
						new CommentResultTask(this, status));
				this.activity.setTitle(activity.getListResult(this.activity).status.message);
			} else {

				activity.getHandler(this.activity).post(
						new CommentListUpdateTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.getHandler(this.activity).post(new CommentResultTask(this, ApiStatus.of(null)));
		}
	}
}
