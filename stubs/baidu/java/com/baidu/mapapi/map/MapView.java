// Stand-in for the Baidu map SDK's MapView: a plain map renderer. It keeps its centre and zoom,
// its overlays (drawn in order) and child views placed at geographic points, and turns a tap into
// ItemizedOverlay.onTap(index) on the marker hit, or onTap(point, view) when none is hit.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup
{
	/** A child view's place: its bottom centre sits on point (the top left corner when point is null). */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment)
		{
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}

	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickEnabled;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context)
	{
		this(context, null);
	}

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setWillNotDraw(false);
	}

	public MapController getController()
	{
		return controller;
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	public GeoPoint getMapCenter()
	{
		return center;
	}

	/** This renderer draws no zoom buttons. */
	public void setBuiltInZoomControls(boolean on)
	{
	}

	/** Draws the map again with its current overlays. */
	public void refresh()
	{
		requestLayout();
		invalidate();
	}

	/** Pixels per degree: the world is 256 * 2^zoom pixels wide. */
	private double scale()
	{
		return 256.0 * (1 << zoom) / 360.0;
	}

	/** Screen position of a point (equirectangular projection around the centre). */
	public Point toPixels(GeoPoint p)
	{
		// Latitude maps linearly here, unlike the SDK's Mercator map, so points far from the
		// centre land elsewhere on screen.
		double s = scale() / 1e6;
		return new Point((int) Math.round(getWidth() / 2.0 + (p.getLongitudeE6() - center.getLongitudeE6()) * s),
				(int) Math.round(getHeight() / 2.0 - (p.getLatitudeE6() - center.getLatitudeE6()) * s));
	}

	public GeoPoint fromPixels(int x, int y)
	{
		double s = scale() / 1e6;
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) / s),
				(int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) / s));
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			GeoPoint p = lp instanceof LayoutParams ? ((LayoutParams) lp).point : null;
			if (p == null)
			{
				child.layout(0, 0, w, h);
			}
			else
			{
				Point px = toPixels(p);
				// The alignment in LayoutParams is ignored, and every child is bottom-centred on
				// its point. The SDK instead places a child by its alignment.
				child.layout(px.x - w / 2, px.y - h, px.x - w / 2 + w, px.y);
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// Fills one flat colour where the SDK's MapView draws map tiles.
		canvas.drawColor(0xFFE8E4D8);
		for (Overlay o : overlays)
			o.draw(canvas, this);
	}

	/** A tap (down and up) goes to the topmost marker layer with a marker under it. */
	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		if (!clickEnabled) return false;
		if (e.getAction() != MotionEvent.ACTION_UP) return true;
		int x = (int) e.getX();
		int y = (int) e.getY();
		for (int k = overlays.size() - 1; k >= 0; k--)
		{
			if (!(overlays.get(k) instanceof ItemizedOverlay)) continue;
			ItemizedOverlay o = (ItemizedOverlay) overlays.get(k);
			for (int i = o.size() - 1; i >= 0; i--)
			{
				Rect r = o.markerRect(i);
				if (r.contains(x, y)) return o.onTap(i);
			}
		}
		GeoPoint p = fromPixels(x, y);
		for (int k = overlays.size() - 1; k >= 0; k--)
		{
			if (overlays.get(k) instanceof ItemizedOverlay) ((ItemizedOverlay) overlays.get(k)).onTap(p, this);
		}
		return true;
	}
}
