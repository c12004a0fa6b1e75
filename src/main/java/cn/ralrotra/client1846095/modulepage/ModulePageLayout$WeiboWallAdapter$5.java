package cn.ralrotra.client1846095.modulepage;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ContentActivityGroup;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.FeedItem;

/**
 * No actions does nothing, one action starts directly, and more than one opens
 * ContentActivityGroup with the whole item.
 */
class MyLisstener implements View.OnClickListener{
	final ModulePageLayout$WeiboWallAdapter adapter;
	final FeedItem item;

	MyLisstener(ModulePageLayout$WeiboWallAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public void onClick(View view) {
		if(item.actions == null || item.actions.size() <= 0) return;
		// The selected action wins over the first one, but it is only used in the single-action
		// case.
		ActionItem ai = (ActionItem) item.actions.get(0);
		for(int i = 0; i < item.actions.size();i++)
		{
			if(((ActionItem) item.actions.get(i)).selected == true)
			{
				ai = (ActionItem) item.actions.get(i);
				break;
			}
		}
		if(item.actions.size() > 1){
			Intent intent = new Intent(adapter.context,ContentActivityGroup.class);
			intent.putExtra("mitem", item);
			adapter.context.startActivity(intent);
		}else if(item.actions.size() == 1){
			if(ai != null)
				ActionIntents.startAction(adapter.context, ai);
		}
	}
	
}
