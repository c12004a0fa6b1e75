/*
 * When clicked, goes back one page while the activity's page list holds more than one entry, and
 * finishes the activity otherwise, so tapping on the last page closes the screen.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class BackOrFinishClickListener implements OnClickListener {

	BackOrFinishClickListener(ContentShowHolder holder, final ContentShowActivity activity) {
		this.host = holder;
	}

	@Override
	public final void onClick(View v) {
		if (host.activity.pages.size() > 1) {
			host.activity.goBack();
		} else {
			host.activity.finish();
		}
	}

	private ContentShowHolder host;

}
