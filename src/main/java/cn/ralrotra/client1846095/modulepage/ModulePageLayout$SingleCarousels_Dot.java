package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.component.MyGallery;
import cn.ralrotra.client1846095.component.PointPageView;

/**
 * Single-image carousel with a dot indicator. ModulePageLayout$7 scrolls it and ModulePageLayout$5
 * moves the dot. flag starts true, so scrolling begins backwards.
 */
class ModulePageLayout$SingleCarousels_Dot extends LinearLayout
{
  final ModulePageLayout pageLayout;
  private RelativeLayout arrowlayout;
  boolean flag = true;
  MyGallery gallery;
  PointPageView pageView;

  public ModulePageLayout$SingleCarousels_Dot(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903092, this);
    this.gallery = ((MyGallery)findViewById(2131296487));
    this.arrowlayout = ((RelativeLayout)findViewById(2131296488));
    this.pageView = ((PointPageView)findViewById(2131296489));
    this.pageView.setVisibility(0);
    this.arrowlayout.setVisibility(8);
    this.gallery.setSpacing(-1);
  }

  /**
   * The gallery position goes straight to the indicator, one dot per position.
   */
  public void movePoint(int index)
  {
    this.pageView.setPageIndex(index);
  }
}
