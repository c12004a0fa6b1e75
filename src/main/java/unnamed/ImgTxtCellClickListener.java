/*
 * Handles a tap on a grid cell in three steps: it clears the previous selection, stores the cell's
 * action item on the activity, then marks this cell's view as selected.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/**
 * 功能说明: Grid项单击事件监听
 */
final class ImgTxtCellClickListener implements OnClickListener{
	private GridAdapterHolder holder;
	private ActionItem item;
	ImgTxtCellClickListener(GridAdapterHolder holder,ActionItem item){
		this.holder = holder;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		//清空其它选择
		CListGridImgTxtActivity.clearSelection(this.holder.activity);

		// Stored between clearing and selecting, so the activity's item matches the one
		// highlighted cell.
		this.holder.activity.actionItem = this.item;
		CListGridImgTxtActivity.selectItem(this.holder.activity,this.holder.itemView);
	}
}
