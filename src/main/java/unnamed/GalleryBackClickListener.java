/*
 * Gallery close button: finishes the GalleryScreen's activity; the activity passed to the
 * constructor is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CListGalleryActivity;

/** 返回键 */
final class GalleryBackClickListener implements View.OnClickListener {

	private GalleryScreen instance;
	GalleryBackClickListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final void onClick(View v) {
		instance.activity.finish();
	}
}
