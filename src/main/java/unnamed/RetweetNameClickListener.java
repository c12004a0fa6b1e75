/*
 * Click listener that opens the author page of the given post from the detail page; nothing
 * happens when the author has no action.
 */
package unnamed;

import android.view.View;

/** Opens the page of the post's author. */
final class RetweetNameClickListener implements View.OnClickListener
{
	private final DetailBindTask binder;
	private final WeiboItem item;

	RetweetNameClickListener(DetailBindTask binder, WeiboItem item)
	{
		this.binder = binder;
		this.item = item;
	}

	public final void onClick(View v)
	{
		item.openAuthor(binder.page);
	}
}
