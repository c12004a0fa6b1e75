package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.MyGridView;

/**
 * Holds the inflated grid; nothing in this class fills it.
 */
class ModulePageLayout$Channelnavigate_H extends LinearLayout
{
  final ModulePageLayout pageLayout;
  MyGridView grid;

  public ModulePageLayout$Channelnavigate_H(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903093, this);
    this.grid = ((MyGridView)findViewById(2131296490));
  }
}
