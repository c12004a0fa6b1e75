package cn.ralrotra.client1846095.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's image, title and summary views for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$taobaoViewHolder{

		ImageView image;
		TextView title;
		TextView summary;
		final ModulePageLayout$WeiboWallAdapter adapter;

		ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}
