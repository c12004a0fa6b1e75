package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.AlbumActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

/**
 * Used in inner mode: any gallery touch hides the shared ContentActivityGroup menu bar, and false
 * lets the gallery still scroll. The arguments are not kept.
 */
final class AlbumTouchListener implements View.OnTouchListener {  
	AlbumTouchListener(AlbumLayout layout,final AlbumActivity activity) {
		
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event) {		
		ContentActivityGroup.menuBar.hide();			
		return false;
	}
}
