package cn.ralrotra.client1846095.modulepage;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the dot indicator in step with the gallery, so each newly selected position moves the dot.
 * Losing the selection changes nothing.
 */
class ModulePageLayout$5
  implements AdapterView.OnItemSelectedListener
{
  final ModulePageLayout pageLayout;
  final ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot;

  ModulePageLayout$5(ModulePageLayout layout, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot)
  {
    this.pageLayout = layout;
    this.singleCarousels_Dot = singleCarousels_Dot;
  }

  @Override
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.singleCarousels_Dot.movePoint(position);
  }

  @Override
  public void onNothingSelected(AdapterView parent)
  {
  }
}
