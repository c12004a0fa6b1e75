// Stand-in for the Baidu map SDK's "my location" layer: a renderer's dot at the device position.
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay
{
	private final MapView mapView;
	private LocationData data;

	public MyLocationOverlay(MapView mapView)
	{
		this.mapView = mapView;
	}

	public void setData(LocationData data)
	{
		this.data = data;
		mapView.invalidate();
	}

	/** This renderer draws no compass. */
	public void enableCompass()
	{
	}

	public void disableCompass()
	{
	}

	@Override
	protected void draw(Canvas canvas, MapView mapView)
	{
		if (data == null) return;
		Point p = mapView.toPixels(new GeoPoint((int) (data.latitude * 1e6), (int) (data.longitude * 1e6)));
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(0xFF3080FF);
		canvas.drawCircle(p.x, p.y, 8, paint);
	}
}
