/*
 * Handles a choice in the grid's status dialog. Indices below the status's action count start that
 * action. The index just after them restarts the load task on a new thread, unless the status says
 * not to retry.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.CListGridActivity;

/** 无数据或数据不存在时的提示框选项 */
public final class GridDialogClickListener implements DialogInterface.OnClickListener {

	private CharSequence[] items;
	private CListGridActivity activity;
	private ApiStatus status;
	
	public GridDialogClickListener(CListGridActivity activity, ApiStatus status, CharSequence[] items) {
		this.activity = activity;
		this.status = status;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < this.status.actions.size()) {
			ActionIntents.startAction(activity, this.status.actions.get(which));
		} else if (which == this.status.actions.size() && !this.status.noRetry) {
			new Thread(CListGridActivity.getLoadTask(activity)).start();
		}
	}
}
