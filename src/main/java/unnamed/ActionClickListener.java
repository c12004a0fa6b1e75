/*
 * Calls performAction on the ContentShowActivity reached through the holder when clicked; only the
 * holder is kept, not the constructor's activity argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class ActionClickListener implements OnClickListener {

	ActionClickListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final void onClick(View v) {
		host.activity.performAction();
	}

	private ContentShowHolder host;
}
