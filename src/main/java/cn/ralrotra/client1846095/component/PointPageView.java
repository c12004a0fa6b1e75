/*
 * Draws pageCount dots centred in the view. setPageCount and setPageIndex store a value and
 * request a redraw.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a carousel, one a page; the current page's dot is filled.
 */
public class PointPageView extends View
{
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int pageCount;
	private int pageIndex;

	public PointPageView(Context context)
	{
		this(context, null);
	}

	public PointPageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setPageCount(int count)
	{
		pageCount = count;
		invalidate();
	}

	public void setPageIndex(int index)
	{
		pageIndex = index;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		float r = getHeight() / 4f;
		// Dots have radius r, a quarter of the height, and are 3r apart, centred as a row. Height
		// 20, width 100 and 3 pages give r 5 and centres at 35, 50 and 65.
		float x = getWidth() / 2f - (pageCount - 1) * r * 1.5f;
		for (int i = 0; i < pageCount; i++)
		{
			// An index outside 0 to pageCount-1 leaves every dot half-transparent.
			paint.setColor(i == pageIndex ? Color.WHITE : 0x80ffffff);
			canvas.drawCircle(x + i * r * 3, getHeight() / 2f, r, paint);
		}
	}
}
