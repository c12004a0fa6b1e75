/*
 * A TextView whose background is replaced on each setStyle call by a new rounded GradientDrawable,
 * chosen from the state and the ColorSchema.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.ColorSchema;
import unnamed.ModuleStyle;

/**
 * Text of a module page in a rounded frame.
 */
public class FrameTextView extends TextView
{
	public FrameTextView(Context context)
	{
		this(context, null);
	}

	public FrameTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * state 1 (selected) fills the frame with the accent colour; any other state fills it with
	 * the style's background and edges it with the divider colour.
	 */
	public void setStyle(ModuleStyle style, int state, ColorSchema schema)
	{
		GradientDrawable d = new GradientDrawable();
		// Radius 6 and stroke width 1 are in pixels, as GradientDrawable takes them.
		d.setCornerRadius(6);
		if (state == 1)
			d.setColor(schema.dividerAccent);
		else
		{
			d.setColor(schema.background(style.colorStyle));
			d.setStroke(1, schema.dividerColor);
		}
		// A fresh drawable on every call means an earlier state's stroke never lingers once the
		// state turns to 1.
		setBackground(d);
	}
}
