/*
 * Touch handler for the HTML screen's page. It swaps the toolbar for the floating menu and side
 * views, and it gives the touched view focus. It never consumes the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlToggleTouchListener
  implements View.OnTouchListener
{
	private HtmlModeActivity activity;

	public HtmlToggleTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		// The swap happens on any touch event, but only when the helper's toggleable switch is on
		// and the toolbar is visible. After that, further touches leave the views as they are.
		if ((this.activity.helper.toggleable) && (HtmlModeActivity.getToolbarView(this.activity).getVisibility() == View.VISIBLE))
		{
			HtmlModeActivity.getToolbarView(this.activity).setVisibility(View.GONE);
			HtmlModeActivity.getMenuView(this.activity).setVisibility(View.VISIBLE);
			HtmlModeActivity.getSideView(this.activity).setVisibility(View.VISIBLE);
		}
		switch (event.getAction())
		{
		default:return false;
		// Both request focus. The touch is never consumed.
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (!view.hasFocus())
				view.requestFocus();
		}

		return false;
	}
}
