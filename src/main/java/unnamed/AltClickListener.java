/*
 * On click, starts the detail response's alternative action item from the bound page.
 */
package unnamed;

import android.view.View;

/** Runs the post's other action. */
final class AltClickListener implements View.OnClickListener
{
	private final DetailBindTask binder;

	AltClickListener(DetailBindTask binder)
	{
		this.binder = binder;
	}

	public final void onClick(View v)
	{
		ActionIntents.startAction(binder.page, binder.response.altItem);
	}
}
