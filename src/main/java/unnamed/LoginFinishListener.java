/*
 * Closes the login screen: a click finishes the activity held by the given LoginView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.LoginActivity;

final class LoginFinishListener
  implements View.OnClickListener
{
  private LoginView loginView;

  LoginFinishListener(LoginView loginView, LoginActivity activity)
  {
    this.loginView = loginView;
  }

  public final void onClick(View view)
  {
    this.loginView.activity.finish();
  }
}
