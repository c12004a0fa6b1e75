/*
 * Runs once the player has prepared its source. It swaps the loading view for the time view, sets
 * the title text to "film", starts playback and schedules ProgressTimerTask on the activity's
 * executor. Each tick only posts to the activity's handler, so the seek bar and time updates
 * happen on the handler's thread.
 */
package unnamed;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnPreparedListener;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client1846095.MediaPlayerActivity;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener implements OnPreparedListener {

	public MediaPreparedListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPrepared(MediaPlayer mediaPlayer) {
		View load = MediaPlayerActivity.getLoadingView(activity);
		load.setVisibility(View.GONE);
		TextView time = MediaPlayerActivity.getTimeView(activity);
		time.setVisibility(TextView.VISIBLE);

		TextView text = MediaPlayerActivity.getTitleText(activity);
		text.setText("film");
		mediaPlayer.start();

		// Refresh the playback position once per second
		ScheduledExecutorService timer = MediaPlayerActivity.getTimer(activity);
		ProgressTimerTask task = new ProgressTimerTask(this);
		// The first tick comes after one second and then one every second, until the executor is
		// shut down.
		timer.scheduleAtFixedRate(task, 1000, 1000, TimeUnit.MILLISECONDS);
	}

	final MediaPlayerActivity activity;
}
