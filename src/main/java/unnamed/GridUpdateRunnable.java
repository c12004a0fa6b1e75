/*
 * Posted by GridLoadTask after a successful fetch to merge the page into the grid. It may first
 * empty the stored content and folder lists, then shows or refreshes the channels. It appends the
 * new contents or, when there are none, the new folders. Later pages notify the adapter already on
 * the grid, and the first page installs a new one. Last it updates menu and title and ends the
 * loading state.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

/** 结果载入，更新UI */
final class GridUpdateRunnable implements Runnable {

	private GridLoadTask gridLoadTask;
	GridUpdateRunnable(GridLoadTask gridLoadTask) {
		this.gridLoadTask = gridLoadTask;
	}
	
	@Override
	public final void run() {
		if (CListGridActivity.isClearOnLoad(gridLoadTask.activity)) {
			CListGridActivity.getContentItems(gridLoadTask.activity).clear();
			CListGridActivity.getFolderItems(gridLoadTask.activity).clear();
		}
		// With both lists empty, after clearing or before any data, showChannels is used;
		// otherwise refreshChannels.
		if (CListGridActivity.getContentItems(gridLoadTask.activity).size() <= 0 && CListGridActivity.getFolderItems(gridLoadTask.activity).size() <= 0) {
			gridLoadTask.activity.showChannels(gridLoadTask.activity.data.channels);
		} else {
			CListGridActivity.refreshChannels(gridLoadTask.activity, gridLoadTask.activity.data.channels);
		}

		// Contents take priority: folders are added only when the page has no contents.
		if (gridLoadTask.activity.data.contents.size() > 0) {
			for(ContentItem item : gridLoadTask.activity.data.contents) {
				CListGridActivity.getContentItems(gridLoadTask.activity).add(item);
			}

			// Later pages reuse the adapter already on the grid; if it is not of this adapter
			// type, the cast throws and the exception is swallowed.
			if(gridLoadTask.activity.currentPage > 1) {
				try {
					((GridItemAdapter) gridLoadTask.activity.gridView.getAdapter()).items = CListGridActivity.getContentItems(gridLoadTask.activity);
					((GridItemAdapter) gridLoadTask.activity.gridView.getAdapter()).notifyDataSetChanged();
				} catch(Exception e) {
				}
			} else {
				gridLoadTask.activity.gridView.setAdapter(new GridItemAdapter(gridLoadTask.activity, gridLoadTask.activity));
			}
		} else if (gridLoadTask.activity.data.folders.size() > 0) {
			for (FolderEntry item : gridLoadTask.activity.data.folders) {
				CListGridActivity.getFolderItems(gridLoadTask.activity).add(item);
			}

			if(gridLoadTask.activity.currentPage > 1) {
				try {
					((GridFolderAdapter)gridLoadTask.activity.gridView.getAdapter()).items = CListGridActivity.getFolderItems(gridLoadTask.activity);
					((GridFolderAdapter)gridLoadTask.activity.gridView.getAdapter()).notifyDataSetChanged();
				} catch(Exception e) {
				}
			} else {
				gridLoadTask.activity.gridView.setAdapter(new GridFolderAdapter(gridLoadTask.activity, gridLoadTask.activity));
			}
		}
		// Same menu and title refresh as GridRefreshRunnable, to the activity's widgets or the
		// group's.
		if (!gridLoadTask.activity.inGroup) {
			gridLoadTask.activity.menuBar.setlistAdapter(gridLoadTask.activity, gridLoadTask.activity.data.channels);
			gridLoadTask.activity.titleText.setText(Html.fromHtml(gridLoadTask.activity.data.title));
		} else {
			ContentActivityGroup.menuBar.setlistAdapter(gridLoadTask.activity, gridLoadTask.activity.data.channels);
			ContentActivityGroup.titleText.setText(Html.fromHtml(gridLoadTask.activity.data.title));
		}

		gridLoadTask.activity.loading = false;
		gridLoadTask.activity.progressDialog.dismiss();
	}
}
