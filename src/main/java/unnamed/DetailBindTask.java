/*
 * Fills the detail page from one StatusResponse: author avatar and name, post text, either the
 * post's own image or the retweeted post, the source line, tab labels, and the first list page of
 * the current tab. Each click listener it creates receives this task and reaches the page and
 * context through its fields. A null response or null status leaves the page untouched.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;

public final class DetailBindTask implements Runnable {
	final StatusResponse response;
	/**
	 * Read by the listeners built below; ImageViewClickListener, for example, starts its activity
	 * from this context.
	 */
	final Activity context;
	final WeiboDetailPageActivity page;

	public DetailBindTask(WeiboDetailPageActivity page, StatusResponse response,
			Activity context) {
		this.page = page;
		this.response = response;
		this.context = context;
	}

	@Override
	public final void run() {
		if (response != null && response.status != null) {
			WeiboItem status = response.status;
			// Avatar, name and text are all skipped when the post has no user. An empty avatar URL
			// or name leaves that view and its click handler unset.
			if (status.user != null) {

				if (!status.user.avatarUrl.equals("")) {
					// The avatar is requested as a square sized from 48 dip through DensityHelper.
					int imagelength = DensityHelper.dipToPx(
							context, 48.0F);
					page.imageDownload
							.display(context,
									AppLogger.imageUrl(context,
											status.user.avatarUrl,
											imagelength,
											imagelength),
									page.getAvatarView(page),
									page.graybmp,
									0,
									0, null, 0);
					page.getAvatarView(page)
							.setOnClickListener(
									new AuthorClickListener(
											this,
											status));
				}

				if (!status.user.name.equals("")) {
					page.getNameView(page).setText(
							status.user.name);
					page.getNameView(page)
							.setOnClickListener(
									new NameClickListener(
											this,
											status));
				}

				if (status.segments != null && status.segments.size() != 0) {
					page.renderSegments(page,
							status.segments,
							page.getContentTextView(page));
				}
			}

			// At most one of the post's own image and the retweet block is shown. With no image,
			// the retweet layout appears only if a retweeted post exists; otherwise both are
			// hidden.
			if (status.image == null || status.image.url.equals("")) {

				if (status.retweeted == null) {
					page.getRetweetLayout(page)
							.setVisibility(View.GONE);
					page.getStatusImageView(page)
							.setVisibility(View.GONE);
				} else {
					page.getRetweetLayout(page)
							.setVisibility(View.VISIBLE);
					page.getStatusImageView(page)
							.setVisibility(View.GONE);
					// Each retweet part toggles its own view. An empty name, missing text segments
					// or a missing image sets that view to GONE; otherwise the view is made
					// visible and filled.
					if (status.retweeted != null) {

						WeiboItem retweeted = status.retweeted;
						if (!retweeted.user.name.equals("")) {
							page.getRetweetNameView(page)
									.setVisibility(
											View.VISIBLE);
							page.getRetweetNameView(page).setText(
									retweeted.user.name);
							page.getRetweetNameView(page)
									.setOnClickListener(
											new RetweetNameClickListener(
													this,
													retweeted));
						} else {
							page.getRetweetNameView(page)
									.setVisibility(
											View.GONE);
						}

						if (retweeted.segments != null
								&& retweeted.segments.size() != 0) {
							page.getRetweetTextView(page)
									.setVisibility(
											View.VISIBLE);
							page.renderSegments(page,
									retweeted.segments,
									page.getRetweetTextView(page));

						} else {
							page.getRetweetTextView(page)
									.setVisibility(
											View.GONE);
						}
						if (retweeted.image == null
								|| retweeted.image.url
										.equals("")) {
							page.getRetweetImageView(page)
									.setVisibility(
											View.GONE);
						} else {
							page.getRetweetImageView(page)
									.setVisibility(
											View.VISIBLE);

							int imagelength = DensityHelper
									.dipToPx(context,
											150.0F);

							page.imageDownload
									.display(context,
											AppLogger.imageUrl(context,
													retweeted.image.url,
													imagelength,
													imagelength),
											page.getRetweetImageView(page),
											page.graybmp,
											0,
											0, null, 0);
							page.getRetweetImageView(page)
									.setOnClickListener(
											new RetweetImageClickListener(
													this,
													retweeted));
						}
						// These counts append the number directly to the label with no separator,
						// unlike the "label:count" form used for the tabs below.
						page.getRetweetShareCountView(page).setText(
								page.getString(R.string.timeline_share)
										+ retweeted.shareCount);
						page.getRetweetCommentCountView(page).setText(
								page.getString(R.string.timeline_comment)
										+ retweeted.commentCount);
					}
				}
			} else {
				page.getRetweetLayout(page).setVisibility(View.GONE);
				page.getStatusImageView(page).setVisibility(View.VISIBLE);
				int imagelength = DensityHelper.dipToPx(context, 150.0F);
				page.imageDownload
						.display(context,
								AppLogger.imageUrl(context,
										status.image.url,
										imagelength,
										imagelength),
								page.getStatusImageView(page),
								page.graybmp, 0,
								0, null, 0);

				page.getStatusImageView(page).setOnClickListener(
						new ImageViewClickListener(this, status));
			}

			if (!status.source.equals("")) {
				page.getSourceView(page).setText(
						status.source);
			}

			// With 12 comments, the tab reads the comment label followed by ":12".
			page.getCommentTabView(page).setText(
					page.getString(R.string.timeline_comment) + ":"
							+ status.commentCount);
			page.getCommentTabView(page).setOnClickListener(
					new CommentTabClickListener(this));

			// The share tab gets the selected colour on every bind, whichever tab is current.
			page.getShareTabView(page).setTextColor(
					page.getResources().getColor(
							R.color.selectedattentiontitle));
			page.getShareTabView(page).setText(
					page.getString(R.string.timeline_share) + ":"
							+ status.shareCount);
			page.getShareTabView(page).setOnClickListener(
					new ShareTabClickListener(this));

			// Only the current tab's list is built: tab 1 from reposts, tab 2 from comments. A
			// missing or empty list leaves the list view's adapter as it was.
			switch (page.getCurrentTab(page)) {
			case 1:
				if (response.reposts != null && response.reposts.items.size() > 0) {
					page.setFirstAdapter(page,
							new WeiboDetailAdapter(page, context,
									response.reposts.items));
					// The trailing "more" entry marks that a further page exists;
					// CommentListUpdateTask removes it before appending that page.
					if (response.reposts.next != null) {
						page.getFirstAdapter(page).items.add(new LoadMoreItem(
								page.getString(R.string.timeline_more)));
					}
					page.getListView(page).setAdapter(
							page.getFirstAdapter(page));
				}
				break;
			case 2:
				if (response.comments != null && response.comments.items.size() > 0) {
					page.setSecondAdapter(page,
							new WeiboDetailAdapter(page, context,
									response.comments.items));
					if (response.comments.next != null) {
						page.getSecondAdapter(page).items.add(new LoadMoreItem(
								page.getString(R.string.timeline_more)));
						// Only the comments tab records the next link here, through setPaging.
						page.setPaging(page,
								response.comments.next);
					}
					page.getListView(page).setAdapter(
							page.getSecondAdapter(page));
				}
				break;
			}

			// The related and alt buttons get handlers only when the response carries those items;
			// the share button always gets one.
			if (response.relatedItem != null) {
				page.getRelatedButton(page).setOnClickListener(
						new RelatedClickListener(this));
			}
			if (response.altItem != null) {
				page.getAltButton(page).setOnClickListener(new AltClickListener(this));
			}
			page.getShareButton(page).setOnClickListener(new WeiboDetailShareClickListener(this));
		}
	}
}
