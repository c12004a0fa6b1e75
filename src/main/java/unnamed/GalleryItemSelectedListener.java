/*
 * Reacts to gallery selection. Touch on the activity's main view, and on the group root view when
 * hosted in a group, is enabled only while the first image is selected. Selecting the last loaded
 * item starts a background load of the next page, if one exists and none is running.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1846095.CListGalleryActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

/** 画廊选中项变化：切换可触摸状态，到达末尾时加载下一页 */
final class GalleryItemSelectedListener implements AdapterView.OnItemSelectedListener {

	private GalleryScreen instance;
	GalleryItemSelectedListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (instance.activity.inGroup) {
			if (position == 0) {
				ContentActivityGroup.rootView.setTouchable(true);
				instance.activity.mainview.setTouchable(true);
			} else {
				ContentActivityGroup.rootView.setTouchable(false);
				instance.activity.mainview.setTouchable(false);
			}
		} else {
			if (position == 0) {
				instance.activity.mainview.setTouchable(true);
			} else {
				instance.activity.mainview.setTouchable(false);
			}
		}

		// Treats every loaded page as holding as many items as the latest one: with 10 contents on
		// currentPage 2, position 19 triggers the load.
		if (instance.activity.data.contents.size() * instance.activity.currentPage - 1 == position) {
			// 还有下一页
			if(instance.activity.currentPage < instance.activity.pageCount ) {
				if(instance.activity.loading == false) {
					// Appends the next page instead of replacing the items already shown.
					CListGalleryActivity.setClearOnLoad(instance.activity, false);
					instance.activity.currentPage++;
					new Thread(CListGalleryActivity.getLoadTask(instance.activity)).start();
				}
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {}
}
