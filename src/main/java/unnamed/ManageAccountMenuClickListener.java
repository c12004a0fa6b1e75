/*
 * On each click, toggles the account screen's menu bar open or closed through the activity held by
 * the ManageAccountView.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ManageAccountActivity;

final class ManageAccountMenuClickListener implements OnClickListener {

	ManageAccountMenuClickListener(ManageAccountView view, final ManageAccountActivity activity) {
		this.host = view;
	}

	@Override
	public final void onClick(View v) {
		host.activity.menuBar.toggle();
	}

	private ManageAccountView host;

}
