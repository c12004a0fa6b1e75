/*
 * Opens ShareActivity for the content on screen. The activity's actionItem goes in the ActionItem
 * extra and the title item's title in the Title extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.ShareActivity;

final class ShareClickListener implements OnClickListener {

	ShareClickListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(host.activity, ShareActivity.class);
		intent.putExtra("ActionItem", host.activity.actionItem);
		intent.putExtra("Title", host.activity.titleItem.title);
		host.activity.startActivity(intent);
	}

	private ContentShowHolder host;

}
