/*
 * Runs on the detail page's handler after DetailLoadCommentsTask has fetched a page, and appends
 * that page to the list of the current tab. Tab 1 uses the first adapter and page counter, and tab
 * 2 the second; any other tab value changes no list. The progress dialog is dismissed in every
 * case, including an empty page or an exception while appending.
 */
package unnamed;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;

final class CommentListUpdateTask implements Runnable {
	private DetailLoadCommentsTask loader;

	CommentListUpdateTask(DetailLoadCommentsTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		switch (loader.activity.getCurrentTab(loader.activity)) {
		// An empty page skips the append entirely and leaves the adapter's trailing entry in
		// place.
		case 1:
			if (loader.activity.getListResult(loader.activity).data.list.items
					.size() > 0) {
				try {

					// drop the trailing "more" entry before appending the next page
					loader.activity
							.getFirstAdapter(loader.activity).items
							.remove(loader.activity.getFirstAdapter(
									loader.activity).getCount()
									- 1);

					for (WeiboItem status : loader.activity
							.getListResult(loader.activity).data.list.items) {
						loader.activity
								.getFirstAdapter(loader.activity).items
								.add(status);
					}

					// A new "more" entry is added only when the result has a next link. The stored
					// page becomes pager.page + 1, so a result for page 3 makes the next request
					// ask for page 4.
					if (loader.activity
							.getListResult(loader.activity).data.list.next != null) {
						loader.activity.getFirstAdapter(
								loader.activity).items
								.add(new LoadMoreItem(
										loader.activity.getString(R.string.timeline_more)));
						loader.activity.setFirstListPage(
								loader.activity,
								loader.activity
										.getListResult(loader.activity).pager.page + 1);
					}
					loader.activity.getFirstAdapter(loader.activity).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		// Same steps as tab 1, run against the second adapter and the second page counter.
		case 2:
			if (loader.activity
					.getListResult(loader.activity).data.list.items.size() > 0) {
				try {

					loader.activity
							.getSecondAdapter(loader.activity).items
							.remove(loader.activity
									.getSecondAdapter(loader.activity).getCount()
									- 1);

					for (WeiboItem status : loader.activity
							.getListResult(loader.activity).data.list.items) {
						loader.activity
								.getSecondAdapter(loader.activity).items
								.add(status);
					}

					if (loader.activity
							.getListResult(loader.activity).data.list.next != null) {
						loader.activity.getSecondAdapter(
								loader.activity).items
								.add(new LoadMoreItem(
										loader.activity.getString(R.string.timeline_more)));
						loader.activity.setSecondListPage(
								loader.activity,
								loader.activity
										.getListResult(loader.activity).pager.page + 1);
					}
					loader.activity.getSecondAdapter(loader.activity).notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		}
		loader.activity.getProgressDialog(loader.activity).dismiss();
	}
}
