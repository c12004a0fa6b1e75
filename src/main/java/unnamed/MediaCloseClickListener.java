/*
 * Closes the media player screen when clicked by finishing the MediaPlayerActivity it was built
 * with, whatever the playback state.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.MediaPlayerActivity;

public final class MediaCloseClickListener implements OnClickListener {

	public MediaCloseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}

	private MediaPlayerActivity activity;
}
