package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ActionActivity;

import java.util.ArrayList;

/**
 * Opens an action item. The loader's activity, the clicked view's context and the form's rows
 * all go to ActionActivity.launch.
 */
final class ActionItemClickListener implements OnClickListener {

	ActionItemClickListener(ActionLoadRunnable runnable, ActionItem item, ArrayList rows) {
		this.owner = runnable;
		this.actionItem = item;
		this.rows = rows;
	}

	@Override
	public final void onClick(View view) {
		ActionActivity.launch(this.owner.loader.activity, view.getContext(), actionItem, rows);
	}

	private ActionItem actionItem;
	private ArrayList rows;
	private ActionLoadRunnable owner;
}
