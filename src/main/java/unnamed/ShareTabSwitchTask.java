/*
 * Runnable posted by ShareTabClickListener that switches to the repost tab. It recolours both tab
 * labels, builds or reuses the repost adapter and shows it in the list. It then dismisses the
 * progress dialog opened by the click and records tab 1.
 */
package unnamed;

import cn.ralrotra.client1846095.R;

/**
 * Switches the list to tab 1 (reposts), highlighting the share label and dimming the comment
 * label.
 */
final class ShareTabSwitchTask implements Runnable {
	private  ShareTabClickListener listener;
	ShareTabSwitchTask(ShareTabClickListener listener) {
		this.listener = listener;
	}
@Override
		public final void run() {
			listener.binder.page
					.getShareTabView(listener.binder.page).setTextColor(
							listener.binder.page
									.getResources()
									.getColor(
											R.color.selectedattentiontitle));
			listener.binder.page
					.getCommentTabView(listener.binder.page).setTextColor(
							listener.binder.page
									.getResources()
									.getColor(
											R.color.unselectedattionttitile));
			// The repost adapter is built once from the initial response; later switches reuse it,
			// so items paged in afterwards are kept.
			if (listener.binder.page
					.getFirstAdapter(listener.binder.page) == null) {
				// With no reposts the adapter stays null, so the next switch tries again to build
				// it from the same response.
				if (listener.binder.response.reposts != null
						&& listener.binder.response.reposts.items.size() > 0) {
					listener.binder.page
							.setFirstAdapter(listener.binder.page,
									new WeiboDetailAdapter(
											listener.binder.page,
											listener.binder.context,
											listener.binder.response.reposts.items));
					if (listener.binder.response.reposts.next != null) {
						// The load-more row is appended after the reposts, and the next value is
						// stored through setPaging.
						listener.binder.page
								.getFirstAdapter(listener.binder.page).items
								.add(new LoadMoreItem(
										listener.binder.page
												.getString(R.string.timeline_more)));
						listener.binder.page
								.setPaging(listener.binder.page,
										listener.binder.response.reposts.next);
					}
					listener.binder.page
							.getListView(listener.binder.page)
							.setAdapter(
									listener.binder.page
											.getFirstAdapter(listener.binder.page));
				}
			} else {
				// Reusing the adapter skips setPaging, so the paging value stored at the first
				// build is not reset.
				listener.binder.page
						.getListView(listener.binder.page)
						.setAdapter(
								listener.binder.page
										.getFirstAdapter(listener.binder.page));
			}
			// This runs in every branch, so the dialog opened by the click never stays open.
			listener.binder.page
					.getProgressDialog(listener.binder.page).dismiss();
			// The tab becomes 1 even when there are no reposts, which leaves the previous list
			// shown.
			listener.binder.page
					.setCurrentTab(listener.binder.page, 1);
		}
	}
