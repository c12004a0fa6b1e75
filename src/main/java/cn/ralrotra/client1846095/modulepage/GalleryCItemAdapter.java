/*
 * Supplies the image-and-title cells for the carousels and the horizontal channel grid that
 * ModulePageLayout builds. The constructor works out one image width and height from the page's
 * screen width and the style, and every cell uses them. getView inflates and sizes a cell once,
 * then on each call picks an image url and a title for the item at that position. Images load
 * through the page's shared imageDownloader, with the page's graybmp shown until they arrive.
 */
package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1846095.R;

import unnamed.AppLogger;
import unnamed.ModuleItem;
import unnamed.ModuleStyle;

/**
 * Adapter for gallery cells. Each image is sized from the screen width, the column count and the
 * style's image ratio code.
 */
class GalleryCItemAdapter extends BaseAdapter
{
  /**
   * The gallery type decides only whether a cell may show its title. ModulePageLayout passes AUTO
   * for auto carousels, DOT for the single dot carousel and NORMAL for manual carousels and the
   * channel grid.
   */
  public static final int GALLERYTYPE_AUTO = 1;
  public static final int GALLERYTYPE_DOT = 2;
  public static final int GALLERYTYPE_NEW = 3;
  public static final int GALLERYTYPE_NORMAL = 0;
  /**
   * Gives access to screenWidth, imageDownloader and graybmp, which are shared by every module on
   * the page.
   */
  final ModulePageLayout pageLayout;
  private Context context;
  private int galleryType = GALLERYTYPE_NORMAL;
  private LayoutInflater mInflater;
  /**
   * This is the same list the page's GalleryCellClickListener reads, so a click position and an
   * adapter position name the same item. getView casts each element, so it must be a ModuleItem.
   */
  private ArrayList mData;
  private ModuleStyle moduleStyle;
  /**
   * Computed once in the constructor. The value is applied to every cell and is also passed to
   * buildImageUrl, so the requested image size matches the cell.
   */
  private int imageWidth;
  private int imageHeight;

  GalleryCItemAdapter(ModulePageLayout layout, Context context, ArrayList mData, int galleryType, ModuleStyle moduleStyle)
  {
    super();
    this.pageLayout = layout;
    this.mData = mData;
    this.context = context;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
    this.moduleStyle = moduleStyle;
    // Zero or negative columns mean one image across the screen; 720 px with 3 columns gives 240.
    if (moduleStyle.columns > 0)
      this.imageWidth = layout.screenWidth / moduleStyle.columns;
    else
      this.imageWidth = layout.screenWidth;
    // Integer division throughout. From 240 wide, codes 0 and 5 give 148, code 2 and unknown codes
    // give 180, 4 gives 135, and 6 gives 40.
    switch (moduleStyle.imageRatio)
    {
    case 0:
    case 5:
      this.imageHeight = this.imageWidth * 1000 / 1618;
      break;
    // Code 1 gives a square, code 3 half the width and code 7 a third. From 240 wide these give
    // 240, 120 and 80.
    case 1:
      this.imageHeight = this.imageWidth;
      break;
    case 2:
      this.imageHeight = this.imageWidth * 3 / 4;
      break;
    case 3:
      this.imageHeight = this.imageWidth / 2;
      break;
    case 4:
      this.imageHeight = this.imageWidth * 9 / 16;
      break;
    case 6:
      this.imageHeight = this.imageWidth / 6;
      break;
    case 7:
      this.imageHeight = this.imageWidth / 3;
      break;
    default:
      this.imageHeight = this.imageWidth * 3 / 4;
      break;
    }
    this.galleryType = galleryType;
  }

  @Override
  public int getCount()
  {
    // An empty list gives a gallery with no cells; getView is then never called.
    return this.mData.size();
  }

  @Override
  public Object getItem(int position)
  {
    return this.mData.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    // The id is the position itself. Click handlers index by position, not by any id of the item.
    return position;
  }

  /**
   * Exposes the size the constructor computed, so callers can match other views to it.
   */
  public int getImageWidth()
  {
    return this.imageWidth;
  }

  public int getImageHeight()
  {
    return this.imageHeight;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    // A list holding anything but ModuleItems throws ClassCastException here.
    ModuleItem item = (ModuleItem)this.mData.get(position);
    ViewHolder holder;
    View itemView;
    if (convertView == null)
    {
      holder = new ViewHolder(this);
      // The cell is inflated without a parent. The image and text size values below then overwrite
      // the ones from the layout.
      itemView = this.mInflater.inflate(R.layout.module_gallery_item, null);
      holder.image = ((ImageView)itemView.findViewById(R.id.item_image));
      holder.image.getLayoutParams().width = this.imageWidth;
      holder.image.getLayoutParams().height = this.imageHeight;
      holder.text = ((TextView)itemView.findViewById(R.id.item_text));
      // Normal, auto and new cells may show a title unless the style hides text; dot cells never do.
      // Title width matches the image.
      switch (this.galleryType)
      {
      case GALLERYTYPE_NORMAL:
      case GALLERYTYPE_AUTO:
      case GALLERYTYPE_NEW:
        if (!this.moduleStyle.hideText)
        {
          holder.text.setVisibility(View.VISIBLE);
          holder.text.getLayoutParams().width = this.imageWidth;
          break;
        }
        holder.text.setVisibility(View.GONE);
        break;
      case GALLERYTYPE_DOT:
        holder.text.setVisibility(View.GONE);
        break;
      // An unknown type leaves the text view exactly as the layout defines it.
      default:
        break;
      }
      // Sizes and visibility are set only when a cell is created; recycled cells keep them.
      itemView.setTag(holder);
    }
    else
    {
      holder = (ViewHolder)convertView.getTag();
      itemView = convertView;
    }
    // Link items without an image of their own take the image of their target.
    String imageUrl;
    // Link items with an empty image use their target's image, preferring the target's detail url.
    if ((item.link.type == 2) && (item.link.target != null) && (item.imageUrl.equals("")))
    {
      // When the target has a detail, only the detail's url is used, even if it is empty. The
      // target's own url is tried only when detail is null.
      if (item.link.target.detail != null)
      {
        if (!item.link.target.detail.url.equals(""))
          imageUrl = item.link.target.detail.url;
        else
          imageUrl = "";
      }
      else if (!item.link.target.url.equals(""))
        imageUrl = item.link.target.url;
      else
        imageUrl = "";
    }
    else
      imageUrl = item.imageUrl;
    // With an empty url nothing is loaded, and the cell shows the placeholder instead of a recycled
    // cell's earlier image.
    if (!imageUrl.equals(""))
      this.pageLayout.imageDownloader.display(this.context, AppLogger.buildImageUrl(this.context, imageUrl, this.imageWidth, this.imageHeight), holder.image, this.pageLayout.graybmp, 0, 0, null, 0);
    else
      this.pageLayout.imageDownloader.display(this.context, null, holder.image, this.pageLayout.graybmp, 0, 0, null, 0);
    // Titles are set for types 0, 1 and 3, the types that show one, and an empty title hides the
    // text view.
    if ((this.galleryType != GALLERYTYPE_DOT) && (!this.moduleStyle.hideText))
    {
      // The title is read as HTML, so markup in it is rendered rather than shown as text.
      if (!item.title.equals(""))
      {
        holder.text.setVisibility(View.VISIBLE);
        holder.text.setText(Html.fromHtml(item.title));
      }
      else
        holder.text.setVisibility(View.GONE);
    }
    return itemView;
  }

  /**
   * Cached image and title views of one gallery cell, kept as the cell's tag so recycled cells skip
   * lookups.
   */
  static class ViewHolder
  {
    ImageView image;
    TextView text;
    final GalleryCItemAdapter adapter;

    ViewHolder(GalleryCItemAdapter adapter)
    {
      this.adapter = adapter;
    }
  }
}
