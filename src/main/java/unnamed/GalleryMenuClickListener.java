/*
 * Gallery menu button handler: toggles the menu bar of the GalleryScreen's activity; the
 * constructor's activity argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CListGalleryActivity;

/** 菜单键 */
final class GalleryMenuClickListener implements View.OnClickListener {

	private GalleryScreen instance;
	GalleryMenuClickListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final void onClick(View v) {
		instance.activity.menuBar.toggle();
	}
}
