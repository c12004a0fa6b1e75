/*
 * Submit handler for the change-username form: it keeps the owner view plus the password and
 * new-name fields, which ChangeUsernameTask reads when a click starts it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;

import cn.ralrotra.client1846095.ChangeUsernameActivity;

/**
 * 功能说明: 提交修改信息
 */
final class ChangeUsernameSubmitListener implements OnClickListener{
	final ChangeUsernameView owner;
	final EditText passwordField;
	final EditText newNameField;
	ChangeUsernameSubmitListener(ChangeUsernameView owner,ChangeUsernameActivity activity,EditText passwordField, EditText newNameField)
	{
		this.owner = owner;
		this.passwordField = passwordField;
		this.newNameField = newNameField;
	}
	@Override
	public final void onClick(View v) {
		// The request runs off the UI thread, and every click starts a separate request.
		new Thread(new ChangeUsernameTask(this)).start();
	}
}
