package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

/**
 * Lets this view be dragged vertically together with the side view. A tap acts as a back button.
 */
public final class HtmlDragTouchListener
  implements View.OnTouchListener
{
	final HtmlModeActivity activity;

	public HtmlDragTouchListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
	        case MotionEvent.ACTION_DOWN:
	          // Both values are raw screen coordinates, so moving the view does not skew them.
	          HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          HtmlModeActivity.setStartY(this.activity, HtmlModeActivity.getTouchY(this.activity));
	          HtmlModeActivity.setDragging(this.activity, true);
	          break;
	        case MotionEvent.ACTION_MOVE:
	          // Move this view and the side view together, kept inside the screen
	          if (HtmlModeActivity.isDragEnabled(this.activity))
	          {
	            // Delta since the previous move event, not since the press, because touchY is
	            // updated after each layout.
	            int i2 = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.activity);
	            int i3 = view.getLeft();
	            int i4 = HtmlModeActivity.getSideView(this.activity).getLeft();
	            int i5 = i2 + view.getTop();
	            int i6 = view.getRight();
	            int i7 = HtmlModeActivity.getSideView(this.activity).getRight();
	            int i8 = i2 + view.getBottom();
	            // Example: top 100, bottom 300, delta -150 gives top -50. It is clamped to top 0,
	            // bottom 200, so the height is kept.
	            if (i5 < 0)
	            {
	              i5 = 0;
	              i8 = view.getHeight() + 0;
	            }
	            // Example: screen bottom 800, bottom 300, delta +600 gives 900. It is clamped to
	            // bottom 800, top 600.
	            if (i8 > HtmlModeActivity.getScreenBottom(this.activity))
	            {
	              i8 = HtmlModeActivity.getScreenBottom(this.activity);
	              i5 = i8 - view.getHeight();
	            }
	            view.layout(i3, i5, i6, i8);
	            // The side view takes the same top and bottom but keeps its own left and right.
	            HtmlModeActivity.getSideView(this.activity).layout(i4, i5, i7, i8);
	            HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          }
          break;
        case MotionEvent.ACTION_UP:
          HtmlModeActivity.setDragging(this.activity, false);
          // A short movement counts as a tap
          int i1 = Math.abs(HtmlModeActivity.getStartY(this.activity) - (int)event.getRawY());
          // The else belongs to the inner if, so the exit dialog appears only for a tap when there
          // is no page to go back to.
          if (i1 < 5)
            if (this.activity.webView.canGoBack())
            {
              this.activity.webView.goBack();
              // The tap is consumed only when it went back. Every other path returns false.
              return true;
            }
            else
            {
            	new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165363).setPositiveButton(2131165216, new HtmlDragExitListener(this)).setNegativeButton(2131165217, new HtmlDragCancelListener(this)).show();
            }
        }

		return false;
	}
}
