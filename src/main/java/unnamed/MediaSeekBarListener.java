/*
 * Seeks the player when the user drags the seek bar; progress set in code, as ProgressUpdater
 * does, arrives with fromUser false and is ignored.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

import cn.ralrotra.client1846095.MediaPlayerActivity;

public final class MediaSeekBarListener implements OnSeekBarChangeListener {

	public MediaSeekBarListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (fromUser) {
			MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
			// The bar position maps linearly onto the duration: progress 25 of max 100 on a 200000
			// ms track seeks to 50000 ms.
			double portion = progress * 1.0 / seekBar.getMax();
			int time = player.getDuration();
			int seek = (int) (portion * time);
			player.seekTo(seek);
			seekBar.setProgress(progress);
		}
	}

	private MediaPlayerActivity activity;
}
