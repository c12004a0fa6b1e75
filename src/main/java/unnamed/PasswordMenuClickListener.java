/*
 * Menu button of the change-password screen: toggles the menu bar of the activity held by the
 * PasswordView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ChangePasswordActivity;

/** 菜单键 */
final class PasswordMenuClickListener implements View.OnClickListener {

	private PasswordView view;
	PasswordMenuClickListener(PasswordView view, ChangePasswordActivity activity) { this.view = view; }
	@Override
	public final void onClick(View v) { view.activity.menuBar.toggle(); }
}
