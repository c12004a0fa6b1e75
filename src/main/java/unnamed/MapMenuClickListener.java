/*
 * Tap handler that opens or closes the map activity's menu bar through toggleMenu, and does
 * nothing else.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListMapActivity;

public final class MapMenuClickListener implements OnClickListener {
	private CListMapActivity activity;

	public MapMenuClickListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.menuBar.toggleMenu();

	}
}
