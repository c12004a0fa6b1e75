/*
 * Finishes the map card screen when clicked, reaching the MapCardActivity through the MapCardView,
 * not the constructor's argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.MapCardActivity;

final class MapCardBackClickListener implements OnClickListener {

	MapCardBackClickListener(MapCardView view, final MapCardActivity activity) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.activity.finish();
	}

	private MapCardView view;
}
