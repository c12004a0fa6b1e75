/*
 * Hides the gallery activity's menu bar on any touch and returns false, so the event is not
 * consumed and the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.CListGalleryActivity;

/** 触摸时隐藏菜单 */
final class GalleryMenuTouchListener implements View.OnTouchListener {

	private GalleryScreen instance;
	GalleryMenuTouchListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		instance.activity.menuBar.hide();
		return false;
	}
}
