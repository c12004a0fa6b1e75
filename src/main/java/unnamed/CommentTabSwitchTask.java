/*
 * Is posted by CommentTabClickListener, after which it recolours the two tab labels, sets the
 * comments adapter on the list, closes the progress dialog that the click opened and records tab 2
 * as current.
 */
package unnamed;

import cn.ralrotra.client1846095.R;

/**
 * Switches the list to tab 2 (comments), highlighting its label and dimming the share label.
 */
final class CommentTabSwitchTask implements Runnable {
	private CommentTabClickListener listener;

	CommentTabSwitchTask(CommentTabClickListener commentTabClickListener) {
		listener = commentTabClickListener;
	}
	@Override
	public final void run() {
		listener.binder.page
				.getCommentTabView(listener.binder.page).setTextColor(
						listener.binder.page
								.getResources()
								.getColor(
										R.color.selectedattentiontitle));
		listener.binder.page
				.getShareTabView(listener.binder.page).setTextColor(
						listener.binder.page
								.getResources()
								.getColor(
										R.color.unselectedattionttitile));
		// The comments adapter is built once from the initial response and reused on later
		// switches; with no comments the list view keeps its previous adapter.
		if (listener.binder.page
				.getSecondAdapter(listener.binder.page) == null) {
			// Both null comments and an empty item list leave the list untouched.
			if (listener.binder.response.comments != null
					&& listener.binder.response.comments.items.size() > 0) {
				listener.binder.page
						.setSecondAdapter(listener.binder.page,
								new WeiboDetailAdapter(
										listener.binder.page,
										listener.binder.context,
										listener.binder.response.comments.items));
				// A next link adds a trailing load-more row and stores the link as the page's
				// paging, so the next page is fetched from where this one ends.
				if (listener.binder.response.comments.next != null) {
					listener.binder.page
							.getSecondAdapter(listener.binder.page).items
							.add(new LoadMoreItem(
									listener.binder.page
											.getString(R.string.timeline_more)));
					listener.binder.page
							.setPaging(listener.binder.page,
									listener.binder.response.comments.next);
				}
				listener.binder.page
						.getListView(listener.binder.page)
						.setAdapter(
								listener.binder.page
										.getSecondAdapter(listener.binder.page));
			}
		} else {
			// On later switches the cached adapter, together with any rows added since, is put
			// back without rebuilding.
			listener.binder.page
					.getListView(listener.binder.page)
					.setAdapter(
							listener.binder.page
									.getSecondAdapter(listener.binder.page));
		}
		// The tab is marked current only after the switch, and it is set even when no comments
		// were shown, so clicking again is ignored.
		listener.binder.page
				.getProgressDialog(listener.binder.page).dismiss();
		// The current tab is set after the dialog closes, whichever branch ran.
		listener.binder.page
				.setCurrentTab(listener.binder.page, 2);
	}
}
