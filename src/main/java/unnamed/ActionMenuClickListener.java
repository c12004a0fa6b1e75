package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Opens the activity's menu bar when the title bar menu button is clicked.
 */
final class ActionMenuClickListener implements View.OnClickListener {  
	private ActionLayout layout;
	ActionMenuClickListener(ActionLayout layout,final ActionActivity activity) {
		this.layout=layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.show();
	}
}
