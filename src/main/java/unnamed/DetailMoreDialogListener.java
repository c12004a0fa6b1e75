/*
 * Handles a row chosen in a dialog that lists a failed status's actions plus one extra row.
 * Indexes below the action count start that action. The next index reruns the load task on a new
 * thread unless noRetry is set, so with 2 actions, row 2 retries.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

public final class DetailMoreDialogListener implements
		DialogInterface.OnClickListener {
	private ApiStatus payload;
	private CharSequence[] labels;

	private WeiboDetailPageActivity page;

	public DetailMoreDialogListener(WeiboDetailPageActivity page, ApiStatus payload,
			CharSequence[] labels) {
		this.page = page;
		this.payload = payload;
		this.labels = labels;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < payload.actions.size()) {

			ActionIntents.startAction(page, payload.actions.get(which));
		} else if (which == payload.actions.size() && !payload.noRetry) {
			new Thread(page.getLoadTask(page)).start();
		}
	}
}
