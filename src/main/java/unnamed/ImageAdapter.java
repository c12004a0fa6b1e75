/*
 * Supplies the action rows of the image viewer. Each list element is an ActionItem whose type
 * picks its row's icon, label and click listener. Rows are inflated once and then reused through
 * an ImageViewHolder kept in the view's tag. Type 100 opens the main screen and type 105 is wired
 * to SaveImageClickListener; both listeners reach the activity and context back through this
 * adapter.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.ImageViewerActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter
{
  final ImageViewerActivity activity;
  Context context;
  private ArrayList items;
  private LayoutInflater mInflater;

  public ImageAdapter(ImageViewerActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.items = items;
    this.mInflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  public final long getItemId(int position)
  {
    // The id is the position itself; for example, the third row has id 2.
    return position;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    ImageViewHolder holder;
    // A recycled view is reused only when its tag is an ImageViewHolder; any other view is
    // replaced by a freshly inflated row.
    if ((convertView != null) && (convertView.getTag() != null) && ((convertView.getTag() instanceof ImageViewHolder)))
    {
      holder = (ImageViewHolder)convertView.getTag();
    }
    else
    {
      holder = new ImageViewHolder(this);
      // The row is inflated with a null parent, so no parent layout params are applied at inflate
      // time.
      convertView = this.mInflater.inflate(R.layout.image_action_item, null);
      holder.icon = ((ImageView)convertView.findViewById(R.id.image_action_icon));
      holder.label = ((TextView)convertView.findViewById(R.id.name_text_view));
      convertView.setTag(holder);
    }
    // Each item is cast to ActionItem, so the list must hold only ActionItem objects. A type other
    // than 100 or 105 leaves the row as inflated or as last recycled, including any earlier click
    // listener.
    switch (((ActionItem)this.items.get(position)).type)
    {
    case 100:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.image_home));
      holder.label.setText(this.activity.getResources().getString(R.string.image_back_home));
      convertView.setOnClickListener(new OpenMainListener(this));
      break;
    case 105:
      holder.icon.setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.image_save));
      holder.label.setText(this.activity.getResources().getString(R.string.image_download));
      convertView.setOnClickListener(new SaveImageClickListener(this));
      break;
    default:
      break;
    }
    return convertView;
  }
}
