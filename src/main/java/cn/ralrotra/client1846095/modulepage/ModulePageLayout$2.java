package cn.ralrotra.client1846095.modulepage;

import java.util.ArrayList;

import unnamed.ModuleStyle;

/**
 * Runnable for an auto carousel. flag true means it is scrolling backwards, and flag flips when
 * the selected position reaches either end.
 */
class ModulePageLayout$2
  implements Runnable
{
  final ModulePageLayout pageLayout;
  final ModulePageLayout$CarouselsAuto carouselsAuto;
  final ArrayList mitems;
  final ModuleStyle moduleStyle;

  ModulePageLayout$2(ModulePageLayout layout, ModulePageLayout$CarouselsAuto carouselsAuto, ArrayList mitems, ModuleStyle moduleStyle)
  {
    this.pageLayout = layout;
    this.carouselsAuto = carouselsAuto;
    this.mitems = mitems;
    this.moduleStyle = moduleStyle;
  }

  @Override
  public void run()
  {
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
      if (this.carouselsAuto.flag)
      {
        this.carouselsAuto.gallery.scrollPrevious();
        if (this.carouselsAuto.gallery.getSelectedItemPosition() <= 0)
          this.carouselsAuto.flag = (!this.carouselsAuto.flag);
      }
      else
      {
        this.carouselsAuto.gallery.scrollNext();
        // With several columns the last page ends early. 10 items in 3 columns turn at position 6,
        // while one column turns at 9.
        if (this.carouselsAuto.gallery.getSelectedItemPosition() >= this.mitems.size() - 1 - (this.moduleStyle.columns > 1 ? this.moduleStyle.columns : 0))
          this.carouselsAuto.flag = (!this.carouselsAuto.flag);
      }
    }
  }
}
