/*
 * Click handler for the registration form. It reads and trims the four fields and, when name and
 * password are both non-empty, runs RegisterRunnable on a new background thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1846095.RegActivity;

final class RegisterClickListener implements View.OnClickListener {
	final RegisterView layout;
	private EditText uname, pass, umobile, uemail;
	RegisterClickListener(RegisterView layout, RegActivity activity, EditText u, EditText p, EditText um, EditText ue) {
		this.layout = layout;
		uname = u;
		pass = p;
		umobile = um;
		uemail = ue;
	}
	
	@Override
	public final void onClick(View v) {
		final String name = uname.getText().toString().trim();
		final String password = pass.getText().toString().trim();
		final String mobile = umobile.getText().toString().trim();
		final String email = uemail.getText().toString().trim();
		
		// Mobile and email may be empty; an empty name or password makes the click do nothing, and
		// no message is shown.
		if (name != null && password != null && !name.equals("") && !password.equals("")) {
        	new Thread(new RegisterRunnable(this, name, password, mobile, email)).start();
        }
	}
}
