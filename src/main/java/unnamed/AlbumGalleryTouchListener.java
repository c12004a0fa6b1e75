/*
 * Reaches the menu bar through the layout's activity on every touch, move events included, so the
 * bar stays hidden while the user swipes.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * Hides the album's own menu bar on any gallery touch; false leaves the event to the gallery.
 */
final class AlbumGalleryTouchListener implements View.OnTouchListener
{
	private AlbumLayout layout;
	AlbumGalleryTouchListener(AlbumLayout layout,final AlbumActivity activity)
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
