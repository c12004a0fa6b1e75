/*
 * Opens a gallery image's action on tap. It looks up the loaded content item at the tapped
 * position and picks its first action flagged default, or else its first action. It then runs the
 * gallery's pre-navigation step and starts that action.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1846095.CListGalleryActivity;

/** 点击画廊图片 */
final class GalleryItemClickListener implements AdapterView.OnItemClickListener {

	private GalleryScreen instance;
	GalleryItemClickListener(GalleryScreen instance, CListGalleryActivity activity) {
		this.instance = instance;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, View v, int position, long id) {
		if(CListGalleryActivity.getContentItems(instance.activity).size() <= 0) return;
		// Guards against a position past the loaded items, e.g. with 3 items, position 3 returns.
		if(CListGalleryActivity.getContentItems(instance.activity).size() <= position) return;
		ContentItem item = CListGalleryActivity.getContentItems(instance.activity).get(position);
		if( item.actions == null || item.actions.size() <= 0) return;
		ActionItem aitem = item.actions.get(0);
		for(int i = 0; i < item.actions.size(); i++) {
			if(item.actions.get(i).isDefault) {
				aitem = item.actions.get(i);
				break;
			}
		}
		// A null pick starts nothing.
		if(aitem != null) {
			CListGalleryActivity.beforeNavigate(instance.activity);
			ActionIntents.startAction(instance.activity, aitem);
		}
	}

}
