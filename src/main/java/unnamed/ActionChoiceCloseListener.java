package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

public final class ActionChoiceCloseListener
  implements View.OnClickListener
{
  private ActionActivity activity;

  public ActionChoiceCloseListener(ActionActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    ActionActivity.resetState(this.activity);
    this.activity.currentItem = null;
    // After clearing the current item, shows the primary view and removes the secondary one (8 is
    // View.GONE).
    this.activity.primaryView.setVisibility(0);
    this.activity.secondaryView.setVisibility(8);
  }
}
