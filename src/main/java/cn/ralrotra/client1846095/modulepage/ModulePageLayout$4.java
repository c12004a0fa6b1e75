package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.view.View;

import java.net.URLEncoder;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ActionUrl;
import unnamed.ModuleStyle;

/**
 * Search button handler. It URL-encodes the typed text, puts it in place of every "{zhuiword}" in
 * the style's search URL, and opens the result. Any exception is only printed.
 */
class ModulePageLayout$4
  implements View.OnClickListener
{
  final ModulePageLayout pageLayout;
  final ModuleStyle moduleStyle;
  final ModulePageLayout$Search search;

  ModulePageLayout$4(ModulePageLayout layout, ModulePageLayout$Search search, ModuleStyle moduleStyle)
  {
    this.pageLayout = layout;
    this.search = search;
    this.moduleStyle = moduleStyle;
  }

  @Override
  public void onClick(View view)
  {
    String keyword;
    ActionUrl actionUrl;
    ActionItem action;
    try
    {
      keyword = URLEncoder.encode(this.search.text.getText().toString());
      String url = this.moduleStyle.searchUrl.replace("{zhuiword}", keyword);
      actionUrl = new ActionUrl(url);
      action = new ActionItem(actionUrl);
      ActionIntents.startAction((Context)this.pageLayout.context, action);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
