package cn.ralrotra.client1846095.modulepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one row's child views in the row tag; view stays null unless the row's divider is shown.
 */
class ModulePageLayout$TxtImageCItemAdapter$ViewHolder{

	TextView title;
	TextView summary;
	TextView adddate;
	ImageView imgview;
	View view;
	final ModulePageLayout$TxtImageCItemAdapter adapter;

	ModulePageLayout$TxtImageCItemAdapter$ViewHolder(ModulePageLayout$TxtImageCItemAdapter adapter) {
		this.adapter = adapter;
	}
}
