/*
 * Holds the avatar, name and content views of one post row, with the adapter that built it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of a post row of WeiboDetailAdapter. */
final class WeiboItemViewHolder
{
	final WeiboDetailAdapter adapter;
	ImageView avatarImage;
	TextView nameText;
	TextView contentText;

	WeiboItemViewHolder(WeiboDetailAdapter adapter)
	{
		this.adapter = adapter;
	}
}
