/*
 * Closes the action choice: resets the activity's state through resetState, drops currentItem, and
 * shows primaryView again in place of secondaryView.
 */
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
    this.activity.primaryView.setVisibility(View.VISIBLE);
    this.activity.secondaryView.setVisibility(View.GONE);
  }
}
