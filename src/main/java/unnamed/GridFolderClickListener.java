/*
 * Opens a tapped album folder in the same grid. It resets paging to page 1, points the current
 * channel's targetId at the folder, and marks the next load to clear old items. It then shows a
 * cancelable spinner and starts the load task on a new thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.R;

/** 点击相册文件夹 */
final class GridFolderClickListener implements View.OnClickListener {

	private GridFolderAdapter adapter;
	private FolderEntry entry;
	GridFolderClickListener(GridFolderAdapter adapter, FolderEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public final void onClick(View v) {
		CListGridActivity.beforeNavigate(adapter.activity);

		adapter.activity.currentPage = 1;
		adapter.activity.channel.targetId = entry.id;
		// The load that follows replaces, rather than appends to, the grid's stored items.
		CListGridActivity.setClearOnLoad(adapter.activity, true);

		adapter.activity.progressDialog = new ProgressDialog(v.getContext());
		adapter.activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		adapter.activity.progressDialog.setMessage(adapter.activity.getString(R.string.message_updating));
		adapter.activity.progressDialog.setCancelable(true);
		adapter.activity.progressDialog.setCanceledOnTouchOutside(true);
		adapter.activity.progressDialog.show();
		new Thread(CListGridActivity.getLoadTask(adapter.activity)).start();
	}
}
