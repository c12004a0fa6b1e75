/*
 * Opens a grid item's action on tap. An item without actions does nothing. Otherwise the first
 * action marked default wins, falling back to the first action, and the grid runs its
 * pre-navigation step before starting it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CListGridActivity;

/** 点击图文列表子项目 */
final class GridItemClickListener implements View.OnClickListener {

	private GridItemAdapter adapter;
	private ContentItem item;
	GridItemClickListener(GridItemAdapter adapter, ContentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if(item.actions == null || item.actions.size() <= 0) return;
		ActionItem aitem = item.actions.get(0);
		for(int i = 0; i < item.actions.size(); i++) {
			if(item.actions.get(i).isDefault) {
				aitem = item.actions.get(i);
				break;
			}
		}
		if(aitem != null) {
			CListGridActivity.beforeNavigate(adapter.activity);
			ActionIntents.startAction(adapter.activity, aitem);
		}
	}
}
