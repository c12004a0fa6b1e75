/*
 * Refreshes the time label and seek bar from the player only while it is playing; when paused or
 * stopped, the last shown values stay.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.ralrotra.client1846095.MediaPlayerActivity;

final class ProgressUpdater implements Runnable {

	ProgressUpdater(ProgressTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		MediaPlayer player = MediaPlayerActivity.getPlayer(task.listener.activity);
		if (player.isPlaying()) {
			float current = MediaPlayerActivity.getPlayer(task.listener.activity).getCurrentPosition();
			float total = MediaPlayerActivity.getPlayer(task.listener.activity).getDuration();
			TextView timeView = MediaPlayerActivity.getTimeView(task.listener.activity);
			timeView.setText(MediaPlayerActivity.formatTime((int) current) + " / " + MediaPlayerActivity.formatTime((int) total));

			int max = MediaPlayerActivity.getSeekBar(task.listener.activity).getMax();
			// current and total are floats, so the ratio is not cut to zero: 30000 of 120000 ms
			// with max 100 gives progress 25. setProgress here reports fromUser as false, so
			// MediaSeekBarListener does not seek back.
			int progress = (int) ((current / total) * max);
			SeekBar seekBar = MediaPlayerActivity.getSeekBar(task.listener.activity);
			seekBar.setProgress(progress);
		}
	}

	private ProgressTimerTask task;

}
