// Stand-in for the Baidu map SDK's map controller: moves and zooms a map renderer (MapView).
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController
{
	private final MapView mapView;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setCenter(GeoPoint point)
	{
		mapView.center = point;
		mapView.requestLayout();
		mapView.invalidate();
	}

	public void setZoom(int zoom)
	{
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.requestLayout();
		mapView.invalidate();
	}

	public void enableClick(boolean enable)
	{
		mapView.clickEnabled = enable;
	}

	/** Moves the centre to point (this renderer does not animate) and then sends message. */
	public void animateTo(GeoPoint point, Message message)
	{
		setCenter(point);
		if (message != null && message.getTarget() != null) message.sendToTarget();
	}
}
