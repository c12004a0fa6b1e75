/*
 * Receives download requests from the content screen's WebView and asks before acting. The confirm
 * dialog's OK button passes the URL to ContentDownloadConfirmListener, and its cancel button goes
 * to ContentDownloadCancelListener. The user agent, content disposition, MIME type and length are
 * not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.R;

final class ContentDownloadListener
  implements DownloadListener
{
	final ContentShowHolder holder;

	ContentDownloadListener(ContentShowHolder holder, ContentShowActivity contentShowActivity)
	{
		this.holder = holder;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(this.holder.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(this.holder.activity.getString(R.string.download_confirm)).setPositiveButton(R.string.dialog_ok, new ContentDownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel, new ContentDownloadCancelListener(this)).show();
	}
}
