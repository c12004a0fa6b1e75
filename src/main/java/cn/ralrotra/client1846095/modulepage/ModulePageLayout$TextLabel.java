package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.component.FrameTextView;

import unnamed.ModuleStyle;

class ModulePageLayout$TextLabel extends LinearLayout
{
  final ModulePageLayout pageLayout;
  FrameTextView text;

  public ModulePageLayout$TextLabel(ModulePageLayout layout, Context context, ModuleStyle moduleStyle, boolean selected)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903097, this);
    this.text = ((FrameTextView)findViewById(2131296495));
    // Width is fixed only when there are columns and the ratio code is above 1: (screenWidth - 20)
    // / columns - 3, so 720 px and 3 columns give 230. Code 3 also keeps it to one line.
    if ((moduleStyle.columns > 0) && (moduleStyle.imageRatio > 1))
    {
      this.text.getLayoutParams().width = ((layout.screenWidth - 20) / moduleStyle.columns - 3);
      if (moduleStyle.imageRatio == 3)
        this.text.setSingleLine(true);
    }
    // selected picks style 1 and the selected colour; otherwise style 2 and the normal colour.
    this.text.setStyle(moduleStyle, selected ? 1 : 2, layout.colorSchema);
    if (selected)
      this.text.setTextColor(moduleStyle.selectedTextColor);
    else
      this.text.setTextColor(moduleStyle.textColor);
    this.text.setTextSize(15.0F);
    this.text.setPadding(10, 10, 10, 10);
    // 1 centres, 2 aligns left, 3 right, each centred vertically; other values keep the layout's
    // gravity.
    switch (moduleStyle.textAlign)
    {
    case 1:
      this.text.setGravity(17);
      break;
    case 2:
      this.text.setGravity(19);
      break;
    case 3:
      this.text.setGravity(21);
      break;
    default:
      break;
    }
  }
}
