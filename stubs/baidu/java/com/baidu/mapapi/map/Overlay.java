// Stand-in for the Baidu map SDK's overlay: one layer that a map renderer (MapView) draws over the map.
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public class Overlay
{
	/** Draws the layer; the map view calls it from its own onDraw. */
	protected void draw(Canvas canvas, MapView mapView)
	{
	}
}
