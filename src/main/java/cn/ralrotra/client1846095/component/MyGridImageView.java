/*
 * Crops its picture to fill the cell. The square flag, fixed at construction, decides the height
 * rule in onMeasure.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.widget.ImageView;

/** A grid cell picture; a square one is as high as it is wide. */
public class MyGridImageView extends ImageView
{
	private final boolean square;

	public MyGridImageView(Context context, boolean square)
	{
		super(context);
		this.square = square;
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec)
	{
		super.onMeasure(widthSpec, heightSpec);
		// The height is replaced after the normal measure, so a cell 120 wide becomes 120 high
		// whatever height was offered.
		if (square) setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
