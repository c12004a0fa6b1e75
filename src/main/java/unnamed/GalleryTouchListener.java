/*
 * Any touch hides the gallery activity's menu bar; returning false leaves the event unconsumed, so
 * the view still handles it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.CListGalleryActivity;

/** 触摸时隐藏菜单栏 */
final class GalleryTouchListener implements View.OnTouchListener {

	private GalleryScreen instance;
	GalleryTouchListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		instance.activity.menuBar.hide();
		return false;
	}
}
