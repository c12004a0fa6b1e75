package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.MyGallery;

/**
 * Uses the same layout as the carousels, but with zero spacing and nothing here that scrolls it.
 */
class ModulePageLayout$CarouselsManual extends LinearLayout
{
  final ModulePageLayout pageLayout;
  private MyGallery gallery;

  public ModulePageLayout$CarouselsManual(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903092, this);
    this.gallery = ((MyGallery)findViewById(2131296487));
    this.gallery.setSpacing(0);
  }
}
