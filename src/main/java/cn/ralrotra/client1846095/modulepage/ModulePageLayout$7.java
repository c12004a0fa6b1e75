package cn.ralrotra.client1846095.modulepage;

import java.util.ArrayList;

/**
 * Runnable for the dot carousel. Unlike the auto carousel, the position is read before scrolling,
 * so the direction flips only after a scroll attempted from 0 or from size - 1 (9 for 10 items).
 */
class ModulePageLayout$7
  implements Runnable
{
  final ModulePageLayout pageLayout;
  final ArrayList mitems;
  final ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot;

  ModulePageLayout$7(ModulePageLayout layout, ModulePageLayout$SingleCarousels_Dot singleCarousels_Dot, ArrayList mitems)
  {
    this.pageLayout = layout;
    this.singleCarousels_Dot = singleCarousels_Dot;
    this.mitems = mitems;
  }

  @Override
  public void run()
  {
    int selectedItemPosition;
    // Scroll the gallery back and forth every three seconds, turning at either end, until the
    // thread is interrupted.
    while (true)
    {
      try
      {
        Thread.sleep(3000L);
      }
      catch (InterruptedException e)
      {
        // The page is gone: the turns end with it.
        e.printStackTrace();
        return;
      }
      selectedItemPosition = this.singleCarousels_Dot.gallery.getSelectedItemPosition();
      if (this.singleCarousels_Dot.flag)
      {
        this.singleCarousels_Dot.gallery.scrollPrevious();
        if (selectedItemPosition <= 0)
          this.singleCarousels_Dot.flag = (!this.singleCarousels_Dot.flag);
      }
      else
      {
        this.singleCarousels_Dot.gallery.scrollNext();
        if (selectedItemPosition >= -1 + this.mitems.size())
          this.singleCarousels_Dot.flag = (!this.singleCarousels_Dot.flag);
      }
    }
  }
}
