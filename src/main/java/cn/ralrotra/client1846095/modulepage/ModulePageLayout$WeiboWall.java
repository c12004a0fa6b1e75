package cn.ralrotra.client1846095.modulepage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.component.MyListView;

@SuppressLint("ViewConstructor")
class ModulePageLayout$WeiboWall extends LinearLayout{

	final ModulePageLayout layout;
	MyListView list;
	/**
	 * Inflates module_weibo_wall into itself; list is the MyListView found by the WeiboWallList
	 * id.
	 */
	public ModulePageLayout$WeiboWall(ModulePageLayout layout, Context context) {
		super(context);
		this.layout = layout;
		inflate(context, R.layout.module_weibo_wall, this);
		list = (MyListView)findViewById(R.id.WeiboWallList);
	}

}
