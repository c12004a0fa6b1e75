package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ContentShowActivity;

final class ContentCloseListener
  implements View.OnClickListener
{
	private ContentShowHolder holder;

	ContentCloseListener(ContentShowHolder t, ContentShowActivity activity)
	{
		holder = t;
	}

	/**
	 * Closes the content screen. The constructor's activity argument is unused.
	 */
	public final void onClick(View paramView)
	{
		holder.activity.finish();
	}
}
