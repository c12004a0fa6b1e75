/*
 * Menu-button handler for the grid screen: each click toggles the activity's slide menu open or
 * closed.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/**
 * 功能说明: 弹出和隐藏菜单
 */
final class GridMenuListener implements OnClickListener{
	private CListGridView owner;
	GridMenuListener(CListGridView owner,CListGridImgTxtActivity activity){
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		this.owner.activity.menuBar.toggleMenu();
	}
}
