/*
 * Opens ImageViewDialogActivity for the tapped post image. The image URL is passed under the
 * "SourceID" extra, and the activity is started from the bind task's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

final class ImageViewClickListener implements View.OnClickListener {
	private DetailBindTask binder;
	private WeiboItem status;

	ImageViewClickListener(DetailBindTask binder, WeiboItem status) {
		this.binder = binder;
		this.status = status;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(binder.context,
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", status.image.url);
		binder.context.startActivity(intent);
	}
}
