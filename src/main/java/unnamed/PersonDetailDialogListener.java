package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

public final class PersonDetailDialogListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailPageActivity activity;
  private ApiStatus item;
  private CharSequence[] sequences;

  public PersonDetailDialogListener(PersonDetailPageActivity activity, ApiStatus item, CharSequence[] sequences)
  {
    this.activity = activity;
    this.item = item;
    this.sequences = sequences;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // which indexes items directly, so with 5 items, 0 to 4 start that item's action. Loading more
    // runs on a new thread.
    if (which < this.item.items.size())
    {
      ActionIntents.startAction(this.activity, (ActionItem)this.item.items.get(which));
    }
    else if ((which == this.item.items.size()) && (!this.item.noMore))
    {
      // The entry after the last item loads more
      new Thread(PersonDetailPageActivity.getLoadTask(this.activity)).start();
    }
    else
    {
      CharSequence[] options = this.sequences;
    }
  }
}
