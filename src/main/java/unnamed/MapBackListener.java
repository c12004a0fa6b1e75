/*
 * Back-button handler for the map screen; a click finishes the map activity passed to the
 * constructor.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListMapActivity;

/**
 * 用来处理点击事件
 */
public final class MapBackListener implements OnClickListener {
	private CListMapActivity activity;

	public MapBackListener(CListMapActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		activity.finish();

	}
}
