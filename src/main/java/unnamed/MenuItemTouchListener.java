/*
 * Colours an option row on press and clears it on release or cancel; the constructor arguments are
 * not kept.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights an option row while it is pressed; the click itself goes on to the row's listener.
 */
final class MenuItemTouchListener
	implements View.OnTouchListener
{
	MenuItemTouchListener(MenuAdapter adapter, int position)
	{
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			view.setBackgroundColor(0x332080f0);
		else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
			view.setBackgroundColor(0);
		// Returning false leaves the event unconsumed, so the row's click listener still fires.
		return false;
	}
}
