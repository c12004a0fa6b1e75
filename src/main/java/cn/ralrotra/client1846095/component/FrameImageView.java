/*
 * Crops its picture to fill the view and strokes a rectangle over it with a stroke-only paint.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture of a module page, cropped to fill and drawn with a thin frame.
 */
public class FrameImageView extends ImageView
{
	private final Paint frame = new Paint();

	public FrameImageView(Context context)
	{
		this(context, null);
	}

	public FrameImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setScaleType(ScaleType.CENTER_CROP);
		frame.setStyle(Paint.Style.STROKE);
		frame.setColor(0xffd0d0d0);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The frame is drawn after the picture, so it lies on top. The right and bottom edges use
		// width-1 and height-1 so the line stays inside the view.
		super.onDraw(canvas);
		canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, frame);
	}
}
