/*
 * Click listener that starts the detail response's relatedItem on the detail page; the item is
 * read from the binder at tap time.
 */
package unnamed;

import android.view.View;

/** Runs the post's related action. */
final class RelatedClickListener implements View.OnClickListener
{
	private final DetailBindTask binder;

	RelatedClickListener(DetailBindTask binder)
	{
		this.binder = binder;
	}

	public final void onClick(View v)
	{
		ActionIntents.startAction(binder.page, binder.response.relatedItem);
	}
}
