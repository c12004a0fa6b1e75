package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import unnamed.DensityHelper;

class ModulePageLayout$Jigsaw extends LinearLayout
{
  final ModulePageLayout pageLayout;
  View view;

  /**
   * The layout is found by name at run time. Height is always 5/8 of the screen width, e.g. 450 px
   * on 720.
   */
  public ModulePageLayout$Jigsaw(ModulePageLayout layout, Context context, String layoutName)
  {
    super(context);
    this.pageLayout = layout;
    int layoutId = DensityHelper.getLayoutId(context, layoutName);
    this.view = View.inflate(context, layoutId, this);
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(layout.screenWidth, layout.screenWidth * 5 / 8);
    this.view.setLayoutParams(params);
  }
}
