/*
 * Toggles playback from one button. If the activity's player is playing, it shows button_play_off
 * and pauses. Otherwise it shows button_play_on and starts. The player is looked up from the
 * activity on each click.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;

import cn.ralrotra.client1846095.MediaPlayerActivity;
import cn.ralrotra.client1846095.R;

public final class MediaPlayPauseClickListener implements OnClickListener {

	public MediaPlayPauseClickListener(MediaPlayerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
		if (player.isPlaying()) {
			ImageView button = MediaPlayerActivity.getPlayButton(activity);
			button.setImageResource(R.drawable.button_play_off);
			MediaPlayerActivity.getPlayer(activity).pause();
		} else {
			ImageView button = MediaPlayerActivity.getPlayButton(activity);
			button.setImageResource(R.drawable.button_play_on);
			MediaPlayerActivity.getPlayer(activity).start();
		}
	}

	private MediaPlayerActivity activity;

}
