/*
 * Drags a floating view vertically on the HTML screen, with the side view following at the same
 * height. A short tap on it acts as a back button. It shares touchY, startY and the dragging flag
 * with the activity through static accessors. touchY tracks the last seen Y, and startY holds the
 * Y at press.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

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
	          HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          HtmlModeActivity.setStartY(this.activity, HtmlModeActivity.getTouchY(this.activity));
	          HtmlModeActivity.setDragging(this.activity, true);
	          break;
	        case MotionEvent.ACTION_MOVE:
	          // Move this view and the side view together, kept inside the screen
	          if (HtmlModeActivity.isDragEnabled(this.activity))
	          {
	            // dy is the step since the previous event because touchY is reset after each move.
	            // A pointer going from 500 to 470 moves the view up 30 px.
	            int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.activity);
	            int left = view.getLeft();
	            int sideLeft = HtmlModeActivity.getSideView(this.activity).getLeft();
	            int top = dy + view.getTop();
	            int right = view.getRight();
	            int sideRight = HtmlModeActivity.getSideView(this.activity).getRight();
	            int bottom = dy + view.getBottom();
	            // Example: a view spanning 20–120 moved by -50 is set to 0–100. With a screen
	            // bottom of 800, a view spanning 650–750 moved by +80 is set to 700–800.
	            if (top < 0)
	            {
	              top = 0;
	              bottom = view.getHeight();
	            }
	            if (bottom > HtmlModeActivity.getScreenBottom(this.activity))
	            {
	              bottom = HtmlModeActivity.getScreenBottom(this.activity);
	              top = bottom - view.getHeight();
	            }
	            view.layout(left, top, right, bottom);
	            // The side view copies the new top and bottom and keeps its own left and right.
	            HtmlModeActivity.getSideView(this.activity).layout(sideLeft, top, sideRight, bottom);
	            HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          }
          break;
        case MotionEvent.ACTION_UP:
          HtmlModeActivity.setDragging(this.activity, false);
          // A short movement counts as a tap
          int distance = Math.abs(HtmlModeActivity.getStartY(this.activity) - (int)event.getRawY());
          // The else belongs to the inner check. A tap goes back when history exists, and
          // otherwise opens the exit dialog, with OK going to HtmlDragExitListener. A movement of
          // 5 px or more does neither.
          if (distance < 5)
            if (this.activity.webView.canGoBack())
            {
              this.activity.webView.goBack();
              // The event is consumed only when the tap went back. Every other path returns false.
              return true;
            }
            else
            {
            	new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new HtmlDragExitListener(this)).setNegativeButton(R.string.dialog_cancel, new HtmlDragCancelListener(this)).show();
            }
        }

		return false;
	}
}
