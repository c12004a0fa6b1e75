/*
 * Every touch on the title bar, whether down, move or up, reaches the menu bar through the
 * layout's activity, and returning false still lets the bar handle the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * Touching the title bar hides the menu bar without consuming the touch.
 */
final class AlbumTitleTouchListener implements View.OnTouchListener
{
	private AlbumLayout layout;
	AlbumTitleTouchListener(AlbumLayout layout,final AlbumActivity activity)
	{
		this.layout=layout;
	}
	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{
		layout.activity.menuBar.hide();
		return false;
	}
}
