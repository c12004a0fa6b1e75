/*
 * Toggles the menu bar of the layout's activity, so repeated taps alternate between showing and
 * hiding it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * Menu button: shows or hides the menu bar.
 */
final class AlbumMenuClickListener implements View.OnClickListener
{
	private AlbumLayout layout;
	AlbumMenuClickListener(AlbumLayout layout,final AlbumActivity activity)
	{
		this.layout=layout;
	}
	@Override
	public final void onClick(View v)
	{
		layout.activity.menuBar.toggle();
	}
}
