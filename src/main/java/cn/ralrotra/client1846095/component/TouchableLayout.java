/*
 * Keeps its touch listener for itself and offers it every event before the children, unless
 * setTouchable(false) turns that off.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * Root view of a screen whose own touch listener (the swipe that opens the menu) can be switched
 * off, e.g. while a gallery inside it is away from its first picture. Children always get their
 * touches.
 */
public class TouchableLayout extends LinearLayout
{
	private boolean touchable = true;
	private OnTouchListener listener;

	public TouchableLayout(Context context)
	{
		this(context, null);
	}

	public TouchableLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void setTouchable(boolean touchable)
	{
		this.touchable = touchable;
	}

	public boolean isTouchable()
	{
		return touchable;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l)
	{
		// The listener is only stored, not passed to View, so it is called solely from
		// dispatchTouchEvent below.
		listener = l;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		// When the listener returns true the event stops here; otherwise normal dispatch to the
		// children follows.
		if (touchable && listener != null && listener.onTouch(this, ev))
			return true;
		return super.dispatchTouchEvent(ev);
	}
}
