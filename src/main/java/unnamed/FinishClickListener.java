/*
 * Click handler that finishes the activity held by the owning PersonDetailView; the constructor's
 * activity argument is unused.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

final class FinishClickListener implements View.OnClickListener {
	private PersonDetailView owner;
	FinishClickListener(PersonDetailView view, PersonDetailPageActivity activity) {
		owner = view;
	}
	
	@Override
	public final void onClick(View v) {
		owner.activity.finish();
	}
}
