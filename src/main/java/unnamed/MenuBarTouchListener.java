/*
 * Hides the owning file list activity's menu bar on any touch of the bound view. It returns false
 * so the touch still reaches the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.FileListActivity;

final class MenuBarTouchListener
  implements View.OnTouchListener
{
	private FileListView owner;

	MenuBarTouchListener(FileListView t, FileListActivity activity)
	{
		owner = t;
	}

	public final boolean onTouch(View view, MotionEvent event)
	{
		this.owner.activity.menuBar.hideMenu();
		return false;
	}
}
