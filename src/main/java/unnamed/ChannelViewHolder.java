package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the channel menu. */
final class ChannelViewHolder
{
	final ChannelListAdapter adapter;
	TextView nameText;
	ImageView iconImage;

	ChannelViewHolder(ChannelListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
