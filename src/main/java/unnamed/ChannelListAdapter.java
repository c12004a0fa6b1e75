/*
 * Feeds the channel menu list. Each non-null ActionItem becomes a row showing its title and an
 * icon chosen by its type. The row at the activity's selected channel index is drawn orange and
 * the others white. Rows are reused through a ChannelViewHolder kept as the view tag, and each
 * title gets a ChannelClickListener that switches the grid activity to that item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

public final class ChannelListAdapter extends BaseAdapter {

	final CListGridActivity activity;

	private LayoutInflater inflater;
	/**
	 * Raw list; every entry is cast to ActionItem when a row is built, and null entries are
	 * allowed.
	 */
	private ArrayList items;
	Context context = null;

	public ChannelListAdapter(CListGridActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		ActionItem item = (ActionItem) items.get(position);
		View convert = null;

		// A null entry returns the recycled view untouched, which may itself be null.
		if (item == null) {
			convert = convertView;
		} else {

			// A recycled view without a tag has no holder to reuse, so a fresh row is inflated and
			// tagged.
			if ((convertView == null) || (convertView.getTag() == null)) {
				ChannelViewHolder holder = new ChannelViewHolder(this);
				convert = inflater.inflate(R.layout.channel_item_layout, null);
				holder.nameText = (TextView) convert.findViewById(R.id.channel_item_name);
				holder.iconImage = (ImageView) convert.findViewById(R.id.imageView1);
				convert.setTag(holder);
			} else {
				convert = convertView;
			}
			ChannelViewHolder holder = (ChannelViewHolder) convert.getTag();
			if (CListGridActivity.getSelectedChannel(activity) == position) {
				holder.nameText.setTextColor(activity.getResources().getColor(R.color.orange));
			} else {
				holder.nameText.setTextColor(activity.getResources().getColor(R.color.white));
			}

			// Type values other than 10 and 11 set no icon, leaving whatever a recycled row last
			// showed.
			if (item.type == 10)
				holder.iconImage.setImageResource(R.drawable.list_icon);
			if (item.type == 11)
				holder.iconImage.setImageResource(R.drawable.grid_icon);
			holder.nameText.setText(item.title);
			// A new listener is attached on every bind, so a recycled row switches to the item it
			// now shows.
			holder.nameText.setOnClickListener(new ChannelClickListener(this, item));
		}
		return convert;
	}
}
