/*
 * Supplies the rows of the option menu list. Each OptionItem gives a row's label, the row position
 * picks the icon, and the item id picks the click listener that runs the option. Rows are inflated
 * once and reused through a MenuViewHolder stored in the tag. Every getView call also attaches a
 * MenuItemTouchListener carrying the position and sets the option list's background.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.OptionListActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

public final class MenuAdapter extends BaseAdapter
{
  final OptionListActivity activity;
  private LayoutInflater inflater;
  /**
   * This starts as an empty list, but the constructor replaces it with the list passed in, which
   * the adapter then reads directly.
   */
  ArrayList items = new ArrayList();

  public MenuAdapter(OptionListActivity activity, Context context, ArrayList items)
  {
    this.activity = activity;
    this.items = items;
    this.inflater = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  public final int getCount()
  {
    return this.items.size();
  }

  public final Object getItem(int position)
  {
    return this.items.get(position);
  }

  /**
   * The row id is the item's id field, the same value getView switches on to pick the click
   * action.
   */
  public final long getItemId(int position)
  {
    return ((OptionItem)this.items.get(position)).id;
  }

  public final View getView(int position, View convertView, ViewGroup parent)
  {
    OptionItem item = (OptionItem)this.items.get(position);
    // A null item returns the given view unchanged, and that view is null when nothing is being
    // recycled.
    if (item == null)
      return convertView;
    MenuViewHolder holder;
    // Any tagged recycled view is cast to MenuViewHolder, so these rows must not share views that
    // carry another kind of tag.
    if ((convertView != null) && (convertView.getTag() != null))
    {
      holder = (MenuViewHolder)convertView.getTag();
    }
    else
    {
      holder = new MenuViewHolder(this);
      convertView = this.inflater.inflate(R.layout.option_menu_item, null);
      holder.label = ((TextView)convertView.findViewById(R.id.item_text));
      holder.icon = ((ImageView)convertView.findViewById(R.id.item_image));
      convertView.setTag(holder);
    }
    holder.label.setText(item.label);
    // The icon is looked up by name from the position; for example, position 2 looks for a
    // drawable named icon_menu2. Icons therefore follow row order, not the option id.
    holder.icon.setImageResource(ResourceHelper.getDrawableId(this.activity, "icon_menu" + position));
    // The option id decides which action the row opens
    switch (item.id)
    {
    case 1:
      convertView.setOnClickListener(new HomeOptionListener(this));
      break;
    case 2:
      convertView.setOnClickListener(new OpenSettingsListener(this));
      break;
    case 3:
      convertView.setOnClickListener(new UpdateChecker(this));
      break;
    case 4:
      convertView.setOnClickListener(new AboutOptionListener(this));
      break;
    case 5:
      convertView.setOnClickListener(new ManageAccountOptionListener(this));
      break;
    case 6:
      convertView.setOnClickListener(new ExitOptionListener(this));
      break;
    default:
      break;
    }
    convertView.setOnTouchListener(new MenuItemTouchListener(this, position));
    // This runs on every row fetch and always sets the same background.
    this.activity.optionListView.setBackgroundResource(R.drawable.option_list_bg);
    return convertView;
  }
}
