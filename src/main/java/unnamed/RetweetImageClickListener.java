/*
 * Opens ImageViewDialogActivity for a retweeted post's image, passing the image URL under the
 * SourceID extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

final class RetweetImageClickListener implements View.OnClickListener {
	private DetailBindTask binder;
	private WeiboItem status;

	RetweetImageClickListener(DetailBindTask binder, WeiboItem status) {
		this.binder = binder;
		this.status = status;
}
	@Override
	public final void onClick(View view) {
		// status.image is read without a null check, so this listener needs a post that has an
		// image.
		Intent intent = new Intent(binder.context,
				ImageViewDialogActivity.class);
		// Passes the retweet image URL as SourceID; attached only when that URL is non-empty.
		intent.putExtra("SourceID", status.image.url);
		binder.context.startActivity(intent);
	}
}
