package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlDownloadListener
  implements DownloadListener
{
	final HtmlModeActivity activity;

	public HtmlDownloadListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Asks before any download. Only the URL is passed on, and the other arguments are ignored.
	 */
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165361).setPositiveButton(2131165216, new DownloadConfirmListener(this, url)).setNegativeButton(2131165217, new DownloadCancelListener(this)).show();
	}
}
