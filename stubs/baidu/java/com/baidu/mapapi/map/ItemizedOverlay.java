// Stand-in for the Baidu map SDK's marker layer: draws one marker per item; the map view (a
// renderer stand-in) reports a tap on a marker to onTap(index) and a tap elsewhere to onTap(point, view).
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay extends Overlay
{
	private final Drawable marker;
	private final MapView mapView;
	private final ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable marker, MapView mapView)
	{
		this.marker = marker;
		this.mapView = mapView;
	}

	public void addItem(List<OverlayItem> list)
	{
		items.addAll(list);
		mapView.invalidate();
	}

	public int size()
	{
		return items.size();
	}

	/** A tap on the marker of item index. */
	protected boolean onTap(int index)
	{
		return false;
	}

	/** A tap on the map that hit no marker of this layer. */
	public boolean onTap(GeoPoint point, MapView mapView)
	{
		return false;
	}

	/** The screen area of item index's marker: the marker's bounds with their bottom centre on the point. */
	Rect markerRect(int index)
	{
		Point p = mapView.toPixels(items.get(index).getPoint());
		Rect b = marker == null ? new Rect() : marker.getBounds();
		int halfW = Math.max(b.width() / 2, 16);
		int h = Math.max(b.height(), 32);
		return new Rect(p.x - halfW, p.y - h, p.x + halfW, p.y + 8);
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView)
	{
		if (marker == null) return;
		for (int i = 0; i < items.size(); i++)
		{
			Point p = mapView.toPixels(items.get(i).getPoint());
			Rect b = marker.getBounds();
			canvas.save();
			canvas.translate(p.x - b.width() / 2, p.y - b.height());
			marker.draw(canvas);
			canvas.restore();
		}
	}
}
