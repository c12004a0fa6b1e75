package cn.ralrotra.client1846095.modulepage;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row's name, content, time, counts, pictures and the separate reTweet group of views
 * for reuse.
 */
class ModulePageLayout$WeiboWallAdapter$weiboViewHolder{
		TextView Name;
		TextView Content;
		TextView CreateTime;
		TextView CommentNumber;
		TextView ForwardNumber;
		ImageView Picture;
		ImageView Avatar;
		RelativeLayout reTweetlayout;
		TextView reTweetName;
		TextView reTweetContent;
		ImageView reTweetPicture;
		final ModulePageLayout$WeiboWallAdapter adapter;

		ModulePageLayout$WeiboWallAdapter$weiboViewHolder(ModulePageLayout$WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}
