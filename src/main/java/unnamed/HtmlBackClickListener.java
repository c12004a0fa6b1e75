/*
 * Click handler that steps the HTML screen's WebView back while it can. At the start of history it
 * shows the exit confirmation instead. OK goes to HtmlBackExitListener and cancel goes to
 * HtmlBackCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

public final class HtmlBackClickListener
  implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {

			new AlertDialog.Builder(activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new HtmlBackExitListener(this)).setNegativeButton(R.string.dialog_cancel, new HtmlBackCancelListener(this)).show();
		}
	}
}
