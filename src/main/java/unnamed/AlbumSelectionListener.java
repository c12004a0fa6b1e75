/*
 * Updates the album's index text each time the gallery selects a picture, reading the text view
 * and the picture list from the layout's activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * Keeps the index text on the shown picture, e.g. the third of 5 shows "3/5".
 */
final class AlbumSelectionListener implements AdapterView.OnItemSelectedListener
{
	private AlbumLayout layout;
	AlbumSelectionListener(AlbumLayout layout,final AlbumActivity activity)
	{
		this.layout=layout;
	}
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id)
	{
		// position counts from 0, hence the +1.
		AlbumActivity.getIndexText(layout.activity).setText((position + 1) + "/" + AlbumActivity.getPicList(layout.activity).length);
	}
	@Override
	public final void onNothingSelected(AdapterView<?> parent)
	{
	}
}
