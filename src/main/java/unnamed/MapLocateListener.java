package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListMapActivity;

public final class MapLocateListener implements OnClickListener {
	private CListMapActivity activity;

	public MapLocateListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.menuBar.toggleMenu();

	}
}
