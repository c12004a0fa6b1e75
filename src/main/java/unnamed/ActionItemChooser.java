/*
 * Handles a tap in the chooser list, where titles holds one title per item plus a closing entry at
 * the end.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import java.util.ArrayList;

/**
 * The chooser of showActionChooser: a title starts its action; the last slot only closes it.
 */
final class ActionItemChooser implements DialogInterface.OnClickListener
{
	private final CharSequence[] titles;
	private final Activity activity;
	private final ArrayList items;

	ActionItemChooser(CharSequence[] titles, Activity activity, ArrayList items)
	{
		this.titles = titles;
		this.activity = activity;
		this.items = items;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// For example, with three items and four titles, which 0 to 2 starts that item and which 3
		// starts nothing; the dialog is dismissed in every case.
		if (which < items.size() && which < titles.length - 1)
		{
			ActionIntents.startActionFromActivity(activity, (ActionItem) items.get(which));
		}
		dialog.dismiss();
	}
}
