/*
 * Runnable started on its own thread that flags the grid as loading and fetches the current
 * channel's page. For a failed status it posts a status dialog; otherwise it posts a dismiss and a
 * grid update. Any exception clears the loading flag and posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client1846095.CListGridActivity;

/** 加载列表数据 */
public final class GridLoadTask implements Runnable {
	final CListGridActivity activity;
	public GridLoadTask(CListGridActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loading = true;
		try {
			activity.data = AppLogger.loadList(activity, activity.channel, activity.currentPage, 0, activity.forceRefresh);
			// A forced refresh applies to this one load only.
			activity.forceRefresh = false;

			if(activity.data.status.success == false) {
				activity.handler.post(new GridStatusDialogRunnable(this, activity.data.status, activity.data.status.message));
			} else {
				activity.handler.post(new GridStatusDismissRunnable(this));

				// Paging is taken from the server reply, so currentPage may differ from the page
				// requested.
				activity.pageCount = activity.data.paging.pageCount;
				activity.currentPage = activity.data.paging.page;

				// 插入结果
				activity.handler.post(new GridUpdateRunnable(this));
			}
		} catch (Exception e) {
			activity.progressDialog.dismiss();
			activity.loading = false;
			activity.handler.post(new GridErrorRunnable(this, e));
		}
	}
}
