/*
 * Handles a choice in the person detail dialog. An entry that maps to a status item starts that
 * item's action, and the single entry just after the items starts another load on a new thread
 * unless the status says there is no more.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

public final class PersonDetailDialogListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageActivity activity;
  private ApiStatus status;
  private CharSequence[] sequences;

  public PersonDetailDialogListener(PersonDetailPageActivity activity, ApiStatus status, CharSequence[] sequences)
  {
    this.activity = activity;
    this.status = status;
    this.sequences = sequences;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // For example, with 3 items, which 0 to 2 start actions, which 3 loads more only if noMore is
    // false, and higher values do nothing.
    if (which < this.status.items.size())
    {
      ActionIntents.startAction(this.activity, this.status.items.get(which));
    }
    else if ((which == this.status.items.size()) && (!this.status.noMore))
    {
      // The entry after the last item loads more
      new Thread(PersonDetailPageActivity.getLoadTask(this.activity)).start();
    }
  }
}
