/*
 * Toggles locating mode each time it runs. Turning it on starts the location client if it is not
 * running, applies the location options, requests a fix, enables the compass and shows the active
 * button image. Turning it off stops the client if it was started, disables the compass and
 * restores the normal image.
 */
package unnamed;

import cn.ralrotra.client1846095.CListMapActivity;
import cn.ralrotra.client1846095.R;

final class MapLocationRunnable implements Runnable {
	private MapLocateClickListener listener;

	MapLocationRunnable(MapLocateClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// The flag is flipped first so the branch below reads the new state.
		boolean isOpen = !CListMapActivity.isLocating(this.listener.activity);
		CListMapActivity
				.setLocating(this.listener.activity, isOpen);
		if (CListMapActivity.isLocating(this.listener.activity)) {
			// start is called only when the client is not already running, so toggling on twice
			// does not restart it.
			if (!this.listener.activity.locationClient
					.isStarted()) {
				this.listener.activity.locationClient
						.start();
			}
			CListMapActivity
					.setLocationOption(this.listener.activity);
			this.listener.activity.locationClient
					.requestLocation();
			this.listener.activity.myLocationOverlay
					.enableCompass();
			CListMapActivity.getLocateButton(this.listener.activity)
					.setBackgroundResource(R.drawable.location);

		} else {
			if (this.listener.activity.locationClient.isStarted()) {
				this.listener.activity.locationClient
						.stop();
			}
			this.listener.activity.myLocationOverlay
					.disableCompass();
			CListMapActivity.getLocateButton(this.listener.activity)
					.setBackgroundResource(R.drawable.location_normal);
		}
	}
}
