/*
 * Retry choice of the load-failure dialog. It reaches the detail page through the failure task's
 * loader, restarts the page's load task on a new thread and shows the progress dialog again.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

final class DetailRetryDialogListener implements
		DialogInterface.OnClickListener {
	private LoadFailureTask failureTask;

	DetailRetryDialogListener(LoadFailureTask failureTask) {
		this.failureTask = failureTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(failureTask.loader.activity
				.getLoadTask(failureTask.loader.activity)).start();
		failureTask.loader.activity.getProgressDialog(
				failureTask.loader.activity).show();
	}
}
