/*
 * Finishes the file list screen when clicked, reaching the FileListActivity through the
 * FileListView rather than the constructor's activity argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.FileListActivity;

final class BackClickListener implements OnClickListener {

	BackClickListener(FileListView view, final FileListActivity activity) {
		this.host = view;
	}

	@Override
	public final void onClick(View v) {
		host.activity.finish();
	}

	private FileListView host;

}
