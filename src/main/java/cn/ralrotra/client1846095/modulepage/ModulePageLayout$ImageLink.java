package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.FrameImageView;

/**
 * Holds one framed image and shares its layout with ImageTitle.
 */
class ModulePageLayout$ImageLink extends LinearLayout
{
  final ModulePageLayout pageLayout;
  FrameImageView image;

  public ModulePageLayout$ImageLink(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903094, this);
    this.image = ((FrameImageView)findViewById(2131296491));
  }
}
