package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Text field and button; ModulePageLayout$4 reads the text from here when clicked.
 */
class ModulePageLayout$Search extends LinearLayout
{
  final ModulePageLayout pageLayout;
  TextView button;
  EditText text;

  public ModulePageLayout$Search(ModulePageLayout layout, Context context)
  {
    super(context);
    this.pageLayout = layout;
    inflate(context, 2130903096, this);
    this.text = ((EditText)findViewById(2131296494));
    this.button = ((TextView)findViewById(2131296493));
  }
}
