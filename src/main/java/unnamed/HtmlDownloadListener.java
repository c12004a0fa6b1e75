/*
 * Asks for confirmation when the HTML screen's WebView starts a download. OK passes the URL to
 * DownloadConfirmListener, and cancel goes to DownloadCancelListener. The other download details
 * are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

public final class HtmlDownloadListener
  implements DownloadListener
{
	final HtmlModeActivity activity;

	public HtmlDownloadListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.download_confirm).setPositiveButton(R.string.dialog_ok, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.dialog_cancel, new DownloadCancelListener(this)).show();
	}
}
