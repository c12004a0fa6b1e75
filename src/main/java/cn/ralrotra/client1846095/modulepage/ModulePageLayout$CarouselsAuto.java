package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.component.MyGallery;

/**
 * Gallery scrolled by ModulePageLayout$2. flag starts true, so the first scrolls go backwards. The
 * arrow layout is hidden.
 */
class ModulePageLayout$CarouselsAuto extends LinearLayout
{
  final ModulePageLayout pageLayout;
  boolean flag = true;
  MyGallery gallery;
  private RelativeLayout layout;

  public ModulePageLayout$CarouselsAuto(ModulePageLayout pageLayout, Context context)
  {
    super(context);
    this.pageLayout = pageLayout;
    inflate(context, 2130903092, this);
    this.gallery = ((MyGallery)findViewById(2131296487));
    this.layout = ((RelativeLayout)findViewById(2131296488));
    this.layout.setVisibility(8);
    this.gallery.setSpacing(-1);
  }
}
