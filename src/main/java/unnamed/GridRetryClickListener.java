/*
 * Retry button of the load-error dialog: shows the grid activity's progress dialog again and
 * restarts its load task on a new thread, reaching the activity through the error runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.CListGridActivity;

/** 加载出错后重试 */
final class GridRetryClickListener implements DialogInterface.OnClickListener {

	private GridErrorRunnable gridErrorRunnable;
	GridRetryClickListener(GridErrorRunnable gridErrorRunnable) {
		this.gridErrorRunnable = gridErrorRunnable;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		gridErrorRunnable.task.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(gridErrorRunnable.task.activity)).start();
	}
}
