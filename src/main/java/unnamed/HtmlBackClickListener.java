package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlBackClickListener
  implements View.OnClickListener
{
	final HtmlModeActivity activity;

	public HtmlBackClickListener(HtmlModeActivity activity) {
		this.activity = activity;
	}

	/**
	 * Goes back in page history when it can. On the first page it asks whether to leave the app
	 * instead.
	 */
	public final void onClick(View view) {
		if (activity.webView.canGoBack()) {
			activity.webView.goBack();
		} else {

			new AlertDialog.Builder(activity).setIcon(2130837615).setTitle(2131165219).setMessage(2131165363).setPositiveButton(2131165216, new HtmlBackExitListener(this)).setNegativeButton(2131165217, new HtmlBackCancelListener(this)).show();
		}
	}
}
