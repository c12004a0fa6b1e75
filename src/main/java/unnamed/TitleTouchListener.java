/*
 * Hides the file list activity's menu bar whenever the title bar is touched; returning false lets
 * the title bar handle the touch as usual.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.FileListActivity;

final class TitleTouchListener implements OnTouchListener {

	TitleTouchListener(FileListView view, final FileListActivity activity) {
		this.host = view;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		host.activity.menuBar.hide();
		return false;
	}

	private FileListView host;

}
