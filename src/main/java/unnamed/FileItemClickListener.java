/*
 * Handles a tap on one file list row. Row 0 loads the parent of the path stored for that row, a
 * directory row loads that directory, and a regular file row asks for confirmation before
 * FileOpenClickListener opens it. The row's index is first checked against the activity's path
 * list, so a tap on a row past the end of that list does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.FileListActivity;
import cn.ralrotra.client1846095.R;

import java.io.File;

final class FileItemClickListener implements OnClickListener {

	FileItemClickListener(FileListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {

		final int index = this.position;

		if (FileListActivity.getPaths(adapter.activity).size() > index) {

			if (position == 0) {
				File current = new File(FileListActivity.getPaths(adapter.activity).get(index));
				// getParent is null at the filesystem root, so tapping the up row there does
				// nothing.
				if (current.getParent() != null) {
					FileListActivity.loadDirectory(adapter.activity, current.getParent(), current.getParentFile().listFiles());
				}
			} else {
				File current = new File(FileListActivity.getPaths(adapter.activity).get(index));
				if (current.isDirectory()) {
					FileListActivity.loadDirectory(adapter.activity, current.getAbsolutePath(), current.listFiles());
				} else {
					// Ask before opening a regular file
					String path = FileListActivity.getPaths(adapter.activity).get(index);
					Context context = view.getContext();
					Builder builder = new AlertDialog.Builder(context);
					builder.setIcon(R.drawable.ic_question);
					builder.setTitle(R.string.msg_question);
					builder.setMessage(R.string.msg_filedetail3);
					// The path is captured now, so the dialog opens the file that was tapped even
					// if the list changes before the answer.
					builder.setPositiveButton(R.string.msg_yes, new FileOpenClickListener(this, path));
					builder.setNegativeButton(R.string.msg_no, new CancelClickListener(adapter.activity));
					builder.show();
				}
			}
		}
	}

	private int position = 0;

	final FileListAdapter adapter;
}
