/*
 * Close button of the change-password screen: finishes the activity held by the PasswordView; the
 * constructor's activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ChangePasswordActivity;

/** 返回键 */
final class PasswordBackClickListener implements View.OnClickListener {

	private PasswordView view;
	PasswordBackClickListener(PasswordView view, ChangePasswordActivity activity) { this.view = view; }

	@Override
	public final void onClick(View v) {
		view.activity.finish();
	}
}
