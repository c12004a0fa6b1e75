package cn.ralrotra.client1846095.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

import unnamed.FeedItem;

/**
 * Opens ImageViewDialogActivity with the large media URL as SourceID; item.detail, media and large
 * must be non-null at click time.
 */
class MyListener implements View.OnClickListener {

          final ModulePageLayout$WeiboWallAdapter adapter;
          final FeedItem item;

          MyListener(ModulePageLayout$WeiboWallAdapter adapter, FeedItem group ){
                this .adapter = adapter;
                this .item = group;

          }

       @Override
       public   void   onClick(View   v)   {
			Intent i = new Intent(adapter.context, ImageViewDialogActivity.class);
			i.putExtra("SourceID", item.detail.media.large.url);
			adapter.context.startActivity(i);
          }
     }
