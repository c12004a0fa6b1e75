package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ContentActivityGroup;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ModuleItem;

/**
 * Click handler for one module item.
 */
class ModulePageLayout$8
  implements View.OnClickListener
{
  final ModulePageLayout pageLayout;
  final ModuleItem item;

  ModulePageLayout$8(ModulePageLayout layout, ModuleItem item)
  {
    this.pageLayout = layout;
    this.item = item;
  }

  @Override
  public void onClick(View view)
  {
    // Items with null or empty actions ignore the click. A selected action wins over the first
    // one. With several actions the item opens in ContentActivityGroup, so an action only starts
    // directly when there is exactly one.
    if ((this.item.actions != null) && (this.item.actions.size() > 0))
    {
      ActionItem action = (ActionItem)this.item.actions.get(0);
      for (int i = 0; i < this.item.actions.size(); i++)
        if (((ActionItem)this.item.actions.get(i)).selected)
        {
          action = (ActionItem)this.item.actions.get(i);
          break;
        }
      if (this.item.actions.size() > 1)
      {
        Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
        intent.putExtra("mitem", this.item);
        this.pageLayout.context.startActivity(intent);
        return;
      }
      if ((this.item.actions.size() == 1) && (action != null))
        ActionIntents.startAction((Context)this.pageLayout.context, action);
    }
  }
}
