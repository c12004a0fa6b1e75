package cn.ralrotra.client1846095.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's image, title, content and date views for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$forumViewHolder{
		ImageView image;
		TextView title;
		TextView content;
		TextView date;
		final ModulePageLayout$WeiboWallAdapter adapter;

		ModulePageLayout$WeiboWallAdapter$forumViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}
