/*
 * Hides the login activity's menu bar when the login view itself is touched; returning false lets
 * the view's own touch handling still run.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.LoginActivity;

final class LoginViewTouchListener
  implements View.OnTouchListener
{
  private LoginView loginView;

  LoginViewTouchListener(LoginView loginView, LoginActivity activity)
  {
    this.loginView = loginView;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.loginView.activity.menuBar.hide();
    return false;
  }
}
