package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1846095.ContentActivityGroup;

import java.util.ArrayList;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ModuleItem;

/**
 * Item click handler; position indexes mitems directly.
 */
class ModulePageLayout$6
  implements AdapterView.OnItemClickListener
{
  final ModulePageLayout pageLayout;
  final ArrayList mitems;

  ModulePageLayout$6(ModulePageLayout layout, ArrayList mitems)
  {
    this.pageLayout = layout;
    this.mitems = mitems;
  }

  @Override
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // Items with null or empty actions ignore the click.
    if ((((ModuleItem)this.mitems.get(position)).actions == null) || (((ModuleItem)this.mitems.get(position)).actions.size() <= 0))
      return;
    ModuleItem item = (ModuleItem)this.mitems.get(position);
    ActionItem action = (ActionItem)item.actions.get(0);
    for (int i = 0; i < item.actions.size(); i++)
      if (((ActionItem)item.actions.get(i)).selected)
      {
        action = (ActionItem)item.actions.get(i);
        break;
      }
    if (item.actions.size() > 1)
    {
      Intent intent = new Intent(this.pageLayout.context, ContentActivityGroup.class);
      intent.putExtra("mitem", item);
      this.pageLayout.context.startActivity(intent);
    }
    // After the ContentActivityGroup launch above, this returns because the size is not 1. A
    // single action is started directly instead.
    while ((item.actions.size() != 1) || (action == null))
      return;
    ActionIntents.startAction((Context)this.pageLayout.context, action);
  }
}
