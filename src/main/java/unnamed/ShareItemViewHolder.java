/*
 * Caches the icon and label views of one share list row, so ShareListAdapter can refill a recycled
 * row without calling findViewById again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.ShareActivity;

/**
 * 分享选项列表项的ViewHolder
 */
public final class ShareItemViewHolder {
	ImageView icon;

	TextView label;

    ShareItemViewHolder(ShareActivity activity) {}
}
