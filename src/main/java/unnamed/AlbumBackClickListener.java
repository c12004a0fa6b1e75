package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * Closes the owning AlbumActivity when the title bar back button is clicked.
 */
final class AlbumBackClickListener implements View.OnClickListener {  
	private AlbumLayout layout;
	AlbumBackClickListener(AlbumLayout layout,final AlbumActivity activity) {
		this.layout=layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
