/*
 * Hides the current ContentActivityGroup's menu on any touch of the list. It returns false, so the
 * ListView still scrolls and handles clicks; the constructor keeps neither argument.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.FileListActivity;

final class FileListTouchListener implements OnTouchListener {

	FileListTouchListener(FileListView view, final FileListActivity activity) {
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		ContentActivityGroup.current.hide();
		return false;
	}

}
