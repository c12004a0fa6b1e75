/*
 * Click handler tied to one post: a click asks that post to open its author's page inside the
 * adapter's activity.
 */
package unnamed;

import android.view.View;

/** Opens the page of a listed post's author. */
final class WeiboNameClickListener implements View.OnClickListener
{
	private final WeiboDetailAdapter adapter;
	private final WeiboItem item;

	WeiboNameClickListener(WeiboDetailAdapter adapter, WeiboItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		item.openAuthor(adapter.activity);
	}
}
