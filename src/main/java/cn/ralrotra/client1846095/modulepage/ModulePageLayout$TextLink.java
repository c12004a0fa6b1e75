package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.FrameTextView;

/**
 * Holds a framed text view with the same layout as TextLabel but no styling here.
 */
class ModulePageLayout$TextLink extends LinearLayout
{
  final ModulePageLayout pageLayout;
  FrameTextView text;

  public ModulePageLayout$TextLink(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903097, this);
    this.text = ((FrameTextView)findViewById(2131296495));
  }
}
