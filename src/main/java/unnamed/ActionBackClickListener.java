package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Closes the owning ActionActivity, reached through the layout's activity field, when the title
 * bar back button is clicked.
 */
final class ActionBackClickListener implements View.OnClickListener {  
	private ActionLayout layout;
	ActionBackClickListener(ActionLayout layout,final ActionActivity activity) {
		this.layout=layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
