/*
 * On tap, starts the row's action through the adapter's context; a row without an action ignores
 * the tap.
 */
package unnamed;

import android.view.View;

/** Runs the row's action. */
final class PersonItemClickListener implements View.OnClickListener
{
	private final PersonListAdapter adapter;
	private final PersonItem item;

	PersonItemClickListener(PersonListAdapter adapter, PersonItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}

	public final void onClick(View v)
	{
		if (item.action != null) ActionIntents.startAction(adapter.context, item.action);
	}
}
