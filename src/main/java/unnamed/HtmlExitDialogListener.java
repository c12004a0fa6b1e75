/*
 * Dialog OK handler that sets RESULT_OK on the HTML screen and finishes the application's
 * activities. It then ends the process with System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.MyApplication;

public final class HtmlExitDialogListener
  implements DialogInterface.OnClickListener
{
	private HtmlModeActivity activity;

	public HtmlExitDialogListener(HtmlModeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick (DialogInterface dialog, int id)
	{
		this.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishActivities();
		System.exit(0);
	}
}
