/*
 * On tap, toggles the menu bar of the activity reached through the owning PersonDetailView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

/**
 * Toggles the owner activity's menu bar; the activity argument is not kept.
 */
final class PersonDetailMenuClickListener implements View.OnClickListener {
	private PersonDetailView owner;
	PersonDetailMenuClickListener(PersonDetailView view, PersonDetailPageActivity activity) {
		owner = view;
	}
	
	@Override
	public final void onClick(View v) {
		owner.activity.menuBar.toggle();
	}
}
