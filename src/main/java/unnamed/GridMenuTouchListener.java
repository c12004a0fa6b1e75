/*
 * Inner-mode grid touch listener that hides ContentActivityGroup's static menu bar instead of the
 * activity's own; its constructor arguments are unused.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

final class GridMenuTouchListener implements OnTouchListener{
	GridMenuTouchListener(CListGridView owner,CListGridImgTxtActivity activity){
		
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.menuBar.hideMenu();
		// False leaves the touch for the grid to scroll and select.
		return false;
	}
}
