/*
 * Hides the screen's menu bar on every touch event that reaches a file row.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

/**
 * Touching a file row hides the menu bar (when the screen has its own) without consuming the touch.
 */
final class FileItemTouchListener implements OnTouchListener
{

	FileItemTouchListener(FileListAdapter adapter, int position)
	{
		this.adapter = adapter;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event)
	{
		adapter.activity.menuBar.hide();
		// Returning false leaves the event unconsumed, so the row's click still works.
		return false;
	}

	private FileListAdapter adapter;
}
