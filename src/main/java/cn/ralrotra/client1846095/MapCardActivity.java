/*
 * Shows the card of one map place. onCreate reads the card from the "mapitem" extra and sets a
 * MapCardView as content. The static setters take in the card's child views and the getters hand
 * them back, so the card's views are kept on the activity. loadCard posts a MapCardUpdater to the
 * handler with the place's coordinates as integer micro-degrees. The updater reads the card and
 * its views through the getters, so the views must be set before it runs.
 */
package cn.ralrotra.client1846095;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageDownloader;
import unnamed.MapCardItem;
import unnamed.MapCardUpdater;
import unnamed.MapCardView;

/**
 * The card of one map place (the "mapitem" extra): map picture, name, address, distance and phone;
 * the phone opens the dialer.
 */
public class MapCardActivity extends BaseActivity
{
	public ImageDownloader imageDownload = new ImageDownloader();
	public Bitmap graybmp;
	private MapCardItem card;
	private ImageView iconView;
	private TextView nameView;
	private TextView addressView;
	private TextView distanceView;
	private TextView phoneView;
	private RelativeLayout panelView;
	private View phoneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		card = (MapCardItem) getIntent().getSerializableExtra("mapitem");
		// A missing extra gives an empty card, so getCard and loadCard always have an object to
		// read.
		if (card == null) card = new MapCardItem();
		setContentView(new MapCardView(this, this));
	}

	/** Fills the card on the UI thread, with the place's coordinates in micro-degrees. */
	public static void loadCard(MapCardActivity a)
	{
		a.handler.post(new MapCardUpdater(a, microDegrees(a.card.latitude), microDegrees(a.card.longitude)));
	}

	/**
	 * Degrees times a million, cast toward zero. "39.9083" gives 39908300, and "-0.0000015" gives
	 * -1. A null or non-numeric string throws inside the try and gives 0.
	 */
	private static int microDegrees(String deg)
	{
		try
		{
			return (int) (Double.parseDouble(deg) * 1e6);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	public static MapCardItem getCard(MapCardActivity a)
	{
		return a.card;
	}

	public static ImageView getIconView(MapCardActivity a)
	{
		return a.iconView;
	}

	public static void setIconView(MapCardActivity a, ImageView v)
	{
		a.iconView = v;
	}

	public static TextView getNameView(MapCardActivity a)
	{
		return a.nameView;
	}

	public static void setNameView(MapCardActivity a, TextView v)
	{
		a.nameView = v;
	}

	public static TextView getAddressView(MapCardActivity a)
	{
		return a.addressView;
	}

	public static void setAddressView(MapCardActivity a, TextView v)
	{
		a.addressView = v;
	}

	public static TextView getDistanceView(MapCardActivity a)
	{
		return a.distanceView;
	}

	public static void setDistanceView(MapCardActivity a, TextView v)
	{
		a.distanceView = v;
	}

	public static TextView getPhoneView(MapCardActivity a)
	{
		return a.phoneView;
	}

	/** The phone line is also the button that dials. */
	public static void setPhoneView(MapCardActivity a, TextView v)
	{
		a.phoneView = v;
		// The phone text view doubles as the dial button, so both fields hold the same object.
		a.phoneButton = v;
	}

	public static View getPhoneButton(MapCardActivity a)
	{
		return a.phoneButton;
	}

	public static void setPanelView(MapCardActivity a, RelativeLayout v)
	{
		a.panelView = v;
	}
}
