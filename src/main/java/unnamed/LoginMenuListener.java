/*
 * Each click toggles the menu bar of the login activity held by the given LoginView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.LoginActivity;

final class LoginMenuListener
  implements View.OnClickListener
{
  private LoginView loginView;

  LoginMenuListener(LoginView loginView, LoginActivity activity)
  {
    this.loginView = loginView;
  }

  public final void onClick(View view)
  {
    this.loginView.activity.menuBar.toggle();
  }
}
