/*
 * On each click, toggles the content activity's menu bar open or closed through the activity held
 * by the holder.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class MenuToggleClickListener implements OnClickListener {

	MenuToggleClickListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final void onClick(View v) {
		host.activity.menuBar.toggle();
	}

	private ContentShowHolder host;
}
