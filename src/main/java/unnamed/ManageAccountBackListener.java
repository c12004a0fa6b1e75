/*
 * Back button of the account screen: a click finishes the ManageAccountActivity held by the given
 * ManageAccountView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ManageAccountActivity;

final class ManageAccountBackListener
  implements View.OnClickListener
{
  private ManageAccountView accountView;

  ManageAccountBackListener(ManageAccountView accountView, ManageAccountActivity activity)
  {
    this.accountView = accountView;
  }

  public final void onClick(View view)
  {
    this.accountView.activity.finish();
  }
}
