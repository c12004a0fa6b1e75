/*
 * Title-bar touch listener for the grid screen that closes the activity's slide menu through the
 * owning CListGridView.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/**
 * 功能说明: 触摸titlebar
 */
final class GridTitleTouchListener implements OnTouchListener{
	private CListGridView owner;
	GridTitleTouchListener(CListGridView owner,CListGridImgTxtActivity activity){
		this.owner = owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		//隐藏菜单
		this.owner.activity.menuBar.hideMenu();
		// False keeps the touch unconsumed so the title bar's other handling proceeds.
		return false;
	}
}
