/*
 * Reloads the content shown by the ContentShowActivity, reached through the holder, each time it
 * is clicked.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class RefreshClickListener implements OnClickListener {

	RefreshClickListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final void onClick(View v) {
		host.activity.refresh();
	}

	private ContentShowHolder host;

}
