package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1846095.ContentShowActivity;

final class ContentDownloadListener
  implements DownloadListener
{
	final ContentShowHolder holder;

	/**
	 * The activity argument is unused; dialogs attach to the holder's activity.
	 */
	ContentDownloadListener(ContentShowHolder holder, ContentShowActivity contentShowActivity)
	{
		this.holder = holder;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Asks before any download, and only the URL reaches the confirm listener.
		new AlertDialog.Builder(this.holder.activity).setIcon(2130837615).setTitle(2131165219).setMessage(this.holder.activity.getString(2131165361)).setPositiveButton(2131165216, new ContentDownloadConfirmListener(this, url)).setNegativeButton(2131165217, new ContentDownloadCancelListener(this)).show();
	}
}
