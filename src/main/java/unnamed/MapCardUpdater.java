/*
 * Fills the map card screen from the activity's current card. It builds a map image URL from the
 * card's image URL and the stored coordinates, passes it with the activity's graybmp to
 * imageDownload.display for the icon view, and copies name, address, distance and phone into their
 * views. It then wires the dial button, resets the menu adapter and sets the title to the card
 * name. It reads the views MapCardView registered and sets their text, so it has to run on the UI
 * thread.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.MapCardActivity;

public final class MapCardUpdater implements Runnable {

	/**
	 * Both coordinates are passed unchanged to buildMapUrl.
	 */
	public MapCardUpdater(final MapCardActivity activity, int latitude, int longitude) {
		this.activity = activity;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public final void run() {
		int latitude = this.latitude;
		int longitude = this.longitude;
		String url;
		MapCardItem mapCardItem = MapCardActivity.getCard(activity);
		url = mapCardItem.imageUrl;
		url = AppLogger.buildMapUrl(activity, url, latitude, longitude);
		ImageView iconView = MapCardActivity.getIconView(activity);
		activity.imageDownload.display(activity, url, iconView, activity.graybmp, 0, 0, null, 0);

		TextView nameView = MapCardActivity.getNameView(activity);
		// getCard is called again before each field, so every view reads whatever card the
		// activity holds at that moment.
		mapCardItem = MapCardActivity.getCard(activity);
		nameView.setText(mapCardItem.name);

		TextView addressView = MapCardActivity.getAddressView(activity);
		mapCardItem = MapCardActivity.getCard(activity);
		addressView.setText(mapCardItem.address);

		TextView distanceView = MapCardActivity.getDistanceView(activity);
		mapCardItem = MapCardActivity.getCard(activity);
		distanceView.setText(mapCardItem.distance);

		TextView phoneView = MapCardActivity.getPhoneView(activity);
		mapCardItem = MapCardActivity.getCard(activity);
		phoneView.setText(mapCardItem.phone);

		View phoneButton = MapCardActivity.getPhoneButton(activity);
		// The dial listener reads the phone number from the card at click time, not from the text
		// set here.
		phoneButton.setOnClickListener(new DialPhoneClickListener(this));

		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(MapCardActivity.getCard(activity).name);
	}

	private int latitude;
	private int longitude;
	final MapCardActivity activity;
}
