/*
 * Closes every screen through MyApplication.instance.finishAllActivities() on any click; the
 * adapter argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.MyApplication;

/**
 * Options row 6: exit, closing every open screen of the app.
 */
final class ExitOptionListener
	implements View.OnClickListener
{
	ExitOptionListener(MenuAdapter adapter)
	{
	}

	public final void onClick(View view)
	{
		MyApplication.instance.finishAllActivities();
	}
}
