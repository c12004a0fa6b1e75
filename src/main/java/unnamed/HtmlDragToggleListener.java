/*
 * Lets the user drag a floating view up and down on the HTML screen, with the menu view following
 * at the same height. A short tap brings the toolbar back. Touch positions are stored on the
 * activity through static accessors: touchY is the last seen Y and startY is the Y at press. The
 * dragging flag is on from press to release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlDragToggleListener
  implements View.OnTouchListener
{
	private HtmlModeActivity activity;

	public HtmlDragToggleListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		switch (event.getAction())
		{
	        case MotionEvent.ACTION_DOWN:
	          // Raw Y is screen-based, so it stays steady while the view itself moves.
	          HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          HtmlModeActivity.setStartY(this.activity, HtmlModeActivity.getTouchY(this.activity));
	          HtmlModeActivity.setDragging(this.activity, true);
	          break;
	        case MotionEvent.ACTION_MOVE:
	          // Move this view and the menu view together, kept inside the screen
	          if (HtmlModeActivity.isDragEnabled(this.activity))
	          {
	            // touchY is updated after each move, so dy is the step since the last event. Going
	            // from 400 to 412 moves the view 12 px down.
	            int dy = (int)event.getRawY() - HtmlModeActivity.getTouchY(this.activity);
	            int menuLeft = HtmlModeActivity.getMenuView(this.activity).getLeft();
	            int left = view.getLeft();
	            int top = view.getTop() + dy;
	            int menuRight = HtmlModeActivity.getMenuView(this.activity).getRight();
	            int right = view.getRight();
	            int bottom = dy + view.getBottom();
	            // Example of the clamp: a view spanning 10–110 moved by -30 gets top 0 and bottom
	            // 100. With a screen bottom of 800, a view spanning 690–790 moved by +40 gets
	            // bottom 800 and top 700.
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
	            // The menu view takes the same top and bottom but keeps its own left and right.
	            HtmlModeActivity.getMenuView(this.activity).layout(menuLeft, top, menuRight, bottom);
	            HtmlModeActivity.setTouchY(this.activity, (int)event.getRawY());
	          }
          break;
        case MotionEvent.ACTION_UP:
          HtmlModeActivity.setDragging(this.activity, false);
          // A tap brings the toolbar back and hides the floating views
          if ((Math.abs(HtmlModeActivity.getStartY(this.activity) - (int)event.getRawY()) < 5) && (HtmlModeActivity.getToolbarView(this.activity).getVisibility() != 0))
          {
            // The check compares with 0, which is View.VISIBLE, so a tap acts only while the
            // toolbar is hidden. A press at 300 released at 304 counts as a tap; a release at 305
            // does not.
            HtmlModeActivity.getToolbarView(this.activity).setVisibility(View.VISIBLE);
            HtmlModeActivity.getMenuView(this.activity).setVisibility(View.GONE);
            HtmlModeActivity.getSideView(this.activity).setVisibility(View.GONE);
          }
          break;
        }
		
		// The touch is never consumed, so the view's own touch handling still runs.
		return false;
	}
}
