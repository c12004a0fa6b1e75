package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.MyListView;

/**
 * Holds the inflated list and shares its layout with ImagetxtSummary.
 */
class ModulePageLayout$Channelnavigate_V extends LinearLayout
{
  final ModulePageLayout pageLayout;
  MyListView list;

  public ModulePageLayout$Channelnavigate_V(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903095, this);
    this.list = ((MyListView)findViewById(2131296492));
  }
}
