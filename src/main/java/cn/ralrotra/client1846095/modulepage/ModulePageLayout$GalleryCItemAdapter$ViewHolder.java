package cn.ralrotra.client1846095.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached image and title views of one gallery cell, kept as the cell's tag so recycled cells skip
 * lookups.
 */
class ModulePageLayout$GalleryCItemAdapter$ViewHolder
{
  ImageView image;
  TextView text;
  final ModulePageLayout$GalleryCItemAdapter adapter;

  ModulePageLayout$GalleryCItemAdapter$ViewHolder(ModulePageLayout$GalleryCItemAdapter adapter)
  {
    this.adapter = adapter;
  }
}
