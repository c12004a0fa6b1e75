/*
 * Closes the content screen by finishing the holder's activity whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ContentShowActivity;

final class ContentCloseListener
  implements View.OnClickListener
{
	private ContentShowHolder holder;

	ContentCloseListener(ContentShowHolder holder, ContentShowActivity activity)
	{
		this.holder = holder;
	}

	public final void onClick(View view)
	{
		holder.activity.finish();
	}
}
