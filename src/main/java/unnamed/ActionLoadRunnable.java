package unnamed;

import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

import java.util.ArrayList;

/**
 * Builds the action screen from the loaded data. It creates and changes views, so it has to run on
 * the UI thread.
 */
final class ActionLoadRunnable
  implements Runnable
{
	final ActionLoader holder;

	ActionLoadRunnable(ActionLoader paramActionLoader)
	{
		this.holder = paramActionLoader;
	}

	public final void run() {
		// In group mode the menu bar and title belong to ContentActivityGroup, not to this
		// activity.
		if (!ActionActivity.isGroupMode(this.holder.activity))
		{
			this.holder.activity.menuBar.setlistAdapter(this.holder.activity, null);
			this.holder.activity.titleText.setText(Html.fromHtml(this.holder.activity.data.title));
		}
		else
		{
			ContentActivityGroup.menuBar.setlistAdapter(this.holder.activity, null);
			ContentActivityGroup.titleText.setText(Html.fromHtml(this.holder.activity.data.title));
		}

		if (this.holder.activity.data.mode == 0) {

			int size = this.holder.activity.data.items.size();
			for (int i = 0; i < size; i++) {
				// An item that throws is skipped, so the remaining items are still added.
				try {
					ActionActivity.addActionItem(this.holder.activity, this.holder.activity.layout, (ActionFormRow) this.holder.activity.data.items.get(i), i);
				}
				catch (Exception ex) {}
			}
			ActionActivity.finishLayout(this.holder.activity);

			LinearLayout localLinearLayout = new LinearLayout(this.holder.activity);
			ViewGroup.LayoutParams localLayoutParams = new ViewGroup.LayoutParams(-1, -1);
			localLinearLayout.setLayoutParams(localLayoutParams);
			// 0 is horizontal, and gravity 53 is TOP|RIGHT (48|5), so the group buttons sit at the
			// top right.
			localLinearLayout.setOrientation(0);
			localLinearLayout.setGravity(53);

			if ((this.holder.activity.data.groups != null) && (this.holder.activity.data.groups.size() > 0)) {

				for (int i = 0; i < this.holder.activity.data.groups.size(); i++) {

					Button localButton = new Button(this.holder.activity);
					localButton.setBackgroundResource(2130837601);
					localButton.setTextColor(this.holder.activity.getResources().getColor(2131230785));
					localButton.setText(((ActionItem)this.holder.activity.data.groups.get(i)).title);

					ActionItem localActionItem = (ActionItem)this.holder.activity.data.groups.get(i);
					ArrayList<ActionFormRow> localArrayList = this.holder.activity.data.items;

					localButton.setOnClickListener(new ActionItemClickListener(this,localActionItem, localArrayList));
					localLayoutParams = new LinearLayout.LayoutParams(-2, -2);
					localLinearLayout.addView(localButton, localLayoutParams);
					// Removing before adding keeps the row attached only once and moves it to the
					// end of the layout after each new button.
					this.holder.activity.layout.removeView(localLinearLayout);
                    this.holder.activity.layout.addView(localLinearLayout, new LinearLayout.LayoutParams(-1, -2));
				}
			}

		}
		else {

			ActionActivity.addActionData(this.holder.activity, this.holder.activity.layout, this.holder.activity.data);
		}

		// Set before the pending load runs, so that load sees the data as ready.
		this.holder.activity.loaded = true;

		// Run a load that was requested before the data was ready
		if (ActionActivity.isLoadPending(this.holder.activity))
		{
			this.holder.activity.loadPending(ActionActivity.getPendingUrl(this.holder.activity), ActionActivity.getPendingTitle(this.holder.activity), ActionActivity.getPendingAction(this.holder.activity));

			// Cleared after running so the pending load runs only once.
			ActionActivity.setPendingFlag(this.holder.activity, Boolean.valueOf(false));
		}
	}
}
