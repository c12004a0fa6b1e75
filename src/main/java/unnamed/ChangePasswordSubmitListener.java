/*
 * Submit handler for the password form: it keeps the owner view and both input fields, which
 * ChangePasswordTask reads when a click starts it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client1846095.ChangePasswordActivity;

/**
 * 功能说明: 提交修改信息
 */
final class ChangePasswordSubmitListener implements OnClickListener{
	final PasswordView owner;
	final EditText oldPasswordField;
	final EditText newPasswordField;
	ChangePasswordSubmitListener(PasswordView owner,ChangePasswordActivity activity,EditText oldPasswordField, EditText newPasswordField)
	{
		this.owner = owner;
		this.oldPasswordField = oldPasswordField;
		this.newPasswordField = newPasswordField;
	}
	@Override
	public final void onClick(View v) {
		// The request runs off the UI thread, and every click starts its own request.
		new Thread(new ChangePasswordTask(this)).start();
	}
}
