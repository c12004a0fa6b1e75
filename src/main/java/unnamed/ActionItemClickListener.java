package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ActionActivity;

import java.util.ArrayList;

/**
 * Opens an action item. The holder's activity, the clicked view's context and the stored extras
 * all go to ActionActivity.launch.
 */
final class ActionItemClickListener implements OnClickListener {

	ActionItemClickListener(ActionLoadRunnable runnable, ActionItem item, ArrayList arrayList) {
		this.owner = runnable;
		this.actionItem = item;
		this.extras = arrayList;
	}

	@Override
	public final void onClick(View view) {
		ActionActivity.launch(this.owner.holder.activity, view.getContext(), actionItem, extras);
	}

	private ActionItem actionItem;
	private ArrayList extras;
	private ActionLoadRunnable owner;
}
