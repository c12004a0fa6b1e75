/*
 * Row touch listener that hides the menu bar when the adapter's context is a BaseActivity; any
 * other context is left alone, and the row still handles the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.BaseActivity;

/** A touch on a row hides the side menu; the row still gets the touch. */
final class PersonItemTouchListener implements View.OnTouchListener
{
	private final PersonListAdapter adapter;

	PersonItemTouchListener(PersonListAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final boolean onTouch(View v, MotionEvent event)
	{
		if (adapter.context instanceof BaseActivity)
			((BaseActivity) adapter.context).menuBar.hide();
		return false;
	}
}
