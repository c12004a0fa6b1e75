/*
 * Posted by DetailLoadHtmlTask after a successful fetch. It fills the menu bar and the
 * HTML-formatted title from the stored result, then clears the loading flag so a later load can
 * run, and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

final class DetailRenderTask implements Runnable {
	private DetailLoadHtmlTask loader;

	DetailRenderTask(DetailLoadHtmlTask loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.activity.menuBar.setlistAdapter(loader.activity,
				loader.activity.getDetailResult(loader.activity).menuItems);
		loader.activity.titleText.setText(Html.fromHtml(loader.activity
				.getDetailResult(loader.activity).title));
		loader.activity.setLoading(loader.activity, false);
		loader.activity.getProgressDialog(loader.activity).dismiss();
	}
}
