/*
 * Back-button handler for the grid screen; a click finishes the activity held by the owning
 * CListGridView.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/**
 * 功能说明: 返回
 */
final class GridBackListener implements OnClickListener{
	private CListGridView owner;
	GridBackListener(CListGridView owner,CListGridImgTxtActivity activity){
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		this.owner.activity.finish();
	}
}
