/*
 * Holds the name text and icon of one channel row; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of one row of the channel menu. */
final class ChannelViewHolder
{
	TextView nameText;
	ImageView iconImage;

	/** Made by the adapter for each new row. */
	ChannelViewHolder(ChannelListAdapter adapter)
	{
	}
}
