/*
 * Back button handler for the HTML screen. It steps the WebView back while there is history. With
 * no history left, it asks whether to exit, wiring OK to HtmlBackExitConfirmListener and cancel to
 * HtmlBackCancelDialogListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.R;

public final class HtmlBackButtonListener
  implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackButtonListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		if (this.activity.webView.canGoBack())
			this.activity.webView.goBack();
		else
			new AlertDialog.Builder(this.activity).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new HtmlBackExitConfirmListener(this)).setNegativeButton(R.string.dialog_cancel, new HtmlBackCancelDialogListener(this)).show();
	}
}
