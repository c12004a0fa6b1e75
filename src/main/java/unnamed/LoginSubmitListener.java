/*
 * Starts a login when the submit control is clicked: both fields are trimmed, and the request runs
 * on a new thread only when neither is empty.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client1846095.LoginActivity;

final class LoginSubmitListener
  implements View.OnClickListener
{
  final LoginView parent;
  private EditText nameField;
  private EditText passwordField;

  LoginSubmitListener(LoginView parent, LoginActivity activity, EditText nameField, EditText passwordField)
  {
    this.parent = parent;
    this.nameField = nameField;
    this.passwordField = passwordField;
  }

  public final void onClick(View view)
  {
    String name = this.nameField.getText().toString().trim();
    String password = this.passwordField.getText().toString().trim();
    // Whitespace-only input trims to "" and starts nothing. Each valid click starts its own
    // thread, so repeated clicks send repeated requests.
    if ((name != null) && (password != null) && (!name.equals("")) && (!password.equals("")))
      new Thread(new LoginRequestTask(this, name, password)).start();
  }
}
