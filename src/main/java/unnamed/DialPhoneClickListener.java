/*
 * Opens the dialer with the current map card's phone number filled in; ACTION_DIAL only shows the
 * number, and the user still has to place the call. The card is read at click time.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.MapCardActivity;

final class DialPhoneClickListener implements OnClickListener {

	DialPhoneClickListener(MapCardUpdater updater) {
		this.updater = updater;
	}

	@Override
	public final void onClick(View view) {
		Uri uri = Uri.parse("tel:" + MapCardActivity.getCard(updater.activity).phone);
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		updater.activity.startActivity(intent);
	}

	private MapCardUpdater updater;

}
