package cn.ralrotra.client1846095.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

import unnamed.FeedItem;

/**
 * Opens ImageViewDialogActivity with the quoted sourceId as SourceID; item.detail and its quoted
 * field must be non-null at click time.
 */
class MyListener3 implements View.OnClickListener {

          final ModulePageLayout$WeiboWallAdapter adapter;
          final FeedItem item;

          MyListener3(ModulePageLayout$WeiboWallAdapter adapter, FeedItem group ){
                this .adapter = adapter;
                this .item = group;

          }

       @Override
       public   void   onClick(View   v)   {
			Intent i = new Intent(adapter.context, ImageViewDialogActivity.class);
			i.putExtra("SourceID", item.detail.quoted.sourceId);
			adapter.context.startActivity(i);
          }
     }
