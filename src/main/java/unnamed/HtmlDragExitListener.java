/*
 * OK handler of the exit dialog opened by HtmlDragTouchListener. It sets RESULT_OK on that
 * listener's activity and finishes the application's activities. It then ends the process with
 * System.exit(0).
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client1846095.MyApplication;

final class HtmlDragExitListener
  implements DialogInterface.OnClickListener
{
	private HtmlDragTouchListener owner;

	HtmlDragExitListener(HtmlDragTouchListener t)
	{
		owner = t;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.finishActivities();
		System.exit(0);
	}
}
