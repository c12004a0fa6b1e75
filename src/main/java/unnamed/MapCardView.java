/*
 * Builds the map card screen. It inflates map_card_view into itself, shows the activity's title
 * bar with a back button, and wires the menu toggle and menu-hiding touch listeners. It then
 * stores each card widget on MapCardActivity and asks it to load the card. Every widget is stored
 * before loadCard is called, so any code that runs during loading can reach the views through the
 * activity.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.MapCardActivity;
import cn.ralrotra.client1846095.R;

public final class MapCardView extends LinearLayout {

	public MapCardView(final MapCardActivity activity, Context context) {
		super(context);
		this.activity = activity;

		inflate(context, R.layout.map_card_view, this);

		activity.initView();
		activity.leftLayout.setVisibility(LinearLayout.VISIBLE);
		activity.titlebar.setVisibility(LinearLayout.VISIBLE);

		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
		activity.btn_left.setOnClickListener(new MapCardBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new MapCardMenuClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new MapCardTitleTouchListener(this, activity));
		// Touching the card, like touching the title bar, hides the menu bar; both listeners
		// return false, so the touch still reaches the view.
		this.setOnTouchListener(new MapCardTouchListener(this, activity));

		ImageView iconView = (ImageView) this.findViewById(R.id.card_image);
		MapCardActivity.setIconView(activity, iconView);

		TextView nameView = (TextView) this.findViewById(R.id.title);
		MapCardActivity.setNameView(activity, nameView);

		TextView addressView = (TextView) this.findViewById(R.id.address);
		MapCardActivity.setAddressView(activity, addressView);

		TextView distanceView = (TextView) this.findViewById(R.id.distance);
		MapCardActivity.setDistanceView(activity, distanceView);

		TextView phoneView = (TextView) this.findViewById(R.id.phone);
		MapCardActivity.setPhoneView(activity, phoneView);

		RelativeLayout panelView = (RelativeLayout) this.findViewById(R.id.panel);
		MapCardActivity.setPanelView(activity, panelView);

		MapCardActivity.loadCard(activity);
	}

	final MapCardActivity activity;

}
