/*
 * Fills an ActionActivity's screen once its data has loaded, and is run with the loader that holds
 * that activity. It sets the page title from HTML and clears the menu list, either on the
 * activity's own bar or on the static bar shared through ContentActivityGroup. In mode 0 it adds
 * one view per item, then a row of group buttons. In any other mode it hands the whole data to
 * addActionData. Last, it marks the activity loaded and replays a load that was requested earlier.
 */
package unnamed;

import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.R;

final class ActionLoadRunnable
  implements Runnable
{
	final ActionLoader loader;

	ActionLoadRunnable(ActionLoader loader)
	{
		this.loader = loader;
	}

	public final void run() {
		// Group mode decides which title text and menu bar get updated: the activity's own, or the
		// static ones that ContentActivityGroup shares.
		if (!ActionActivity.isGroupMode(this.loader.activity))
		{
			this.loader.activity.menuBar.setlistAdapter(this.loader.activity, null);
			this.loader.activity.titleText.setText(Html.fromHtml(this.loader.activity.data.title));
		}
		else
		{
			ContentActivityGroup.menuBar.setlistAdapter(this.loader.activity, null);
			ContentActivityGroup.titleText.setText(Html.fromHtml(this.loader.activity.data.title));
		}

		// Mode 0 builds the screen item by item here; any other value lets addActionData build it
		// from the data in one call.
		if (this.loader.activity.data.mode == 0) {

			int size = this.loader.activity.data.items.size();
			for (int i = 0; i < size; i++) {
				// Each item gets its list index as its position. An item that throws is skipped,
				// and the rest are still added.
				try {
					ActionActivity.addActionItem(this.loader.activity, this.loader.activity.layout, this.loader.activity.data.items.get(i), i);
				}
				catch (Exception ex) {}
			}
			// finishLayout runs after every item is added and before the group row, so the row
			// ends up below the items.
			ActionActivity.finishLayout(this.loader.activity);

			LinearLayout groupRow = new LinearLayout(this.loader.activity);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			groupRow.setLayoutParams(layoutParams);
			groupRow.setOrientation(LinearLayout.HORIZONTAL);
			groupRow.setGravity(Gravity.TOP | Gravity.RIGHT);

			// When groups is null or empty, no group row is added.
			if ((this.loader.activity.data.groups != null) && (this.loader.activity.data.groups.size() > 0)) {

				for (int i = 0; i < this.loader.activity.data.groups.size(); i++) {

					Button button = new Button(this.loader.activity);
					button.setBackgroundResource(R.drawable.group_button_bg);
					button.setTextColor(this.loader.activity.getResources().getColor(R.color.group_button_text));
					button.setText(this.loader.activity.data.groups.get(i).title);

					// Each button's listener gets its own group plus the full item list.
					button.setOnClickListener(new ActionItemClickListener(this, this.loader.activity.data.groups.get(i), this.loader.activity.data.items));
					layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
					groupRow.addView(button, layoutParams);
					// The row is removed and added again on each pass, so it stays one child at
					// the end of the layout. With 3 groups it is added 3 times and ends up once,
					// holding 3 buttons.
					this.loader.activity.layout.removeView(groupRow);
                    this.loader.activity.layout.addView(groupRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}

		}
		else {

			ActionActivity.addActionData(this.loader.activity, this.loader.activity.layout, this.loader.activity.data);
		}

		// The flag is set before any pending load runs.
		this.loader.activity.loaded = true;

		// Run a load that was requested before the data was ready
		if (ActionActivity.isLoadPending(this.loader.activity))
		{
			this.loader.activity.loadPending(ActionActivity.getPendingUrl(this.loader.activity), ActionActivity.getPendingTitle(this.loader.activity), ActionActivity.getPendingAction(this.loader.activity));

			// The flag is cleared after the replayed call, so each pending request runs once.
			ActionActivity.setPendingFlag(this.loader.activity, false);
		}
	}
}
