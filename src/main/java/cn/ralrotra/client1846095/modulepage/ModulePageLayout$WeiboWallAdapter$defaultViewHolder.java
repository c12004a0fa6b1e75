package cn.ralrotra.client1846095.modulepage;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's image and title views for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$defaultViewHolder{

		ImageView image;
		TextView title;
		final ModulePageLayout$WeiboWallAdapter adapter;

		ModulePageLayout$WeiboWallAdapter$defaultViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}
