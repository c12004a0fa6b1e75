package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlBackButtonListener
  implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackButtonListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Goes back through history first. The exit prompt appears only when there is nothing left to
	 * go back to.
	 */
	public final void onClick(View view)
	{
		if (this.activity.webView.canGoBack())
			this.activity.webView.goBack();
		else
			new AlertDialog.Builder(this.activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165363).setPositiveButton(2131165216, new HtmlBackExitConfirmListener(this)).setNegativeButton(2131165217, new HtmlBackCancelDialogListener(this)).show();
	}
}
