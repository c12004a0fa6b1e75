/*
 * Runs on the executor's thread each tick and only posts a ProgressUpdater to the activity's
 * Handler, so the player and views are touched on the handler's thread.
 */
package unnamed;

import android.os.Handler;

import cn.ralrotra.client1846095.MediaPlayerActivity;

final class ProgressTimerTask implements Runnable {

	ProgressTimerTask(MediaPreparedListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		Handler handler = MediaPlayerActivity.getHandler(listener.activity);
		handler.post(new ProgressUpdater(this));
	}

	final MediaPreparedListener listener;
}
