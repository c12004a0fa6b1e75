/*
 * Toggles the file list activity's menu bar on each click of the menu button, through the
 * FileListView's activity.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.FileListActivity;

final class MenuClickListener implements OnClickListener {

	MenuClickListener(FileListView view, final FileListActivity activity) {
		this.host = view;
	}

	@Override
	public final void onClick(View v) {
		host.activity.menuBar.toggle();
	}

	private FileListView host;

}
