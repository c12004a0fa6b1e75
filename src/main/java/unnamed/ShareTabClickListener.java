/*
 * Click listener for the share tab of the post detail page; it leaves the actual switch to
 * ShareTabSwitchTask.
 */
package unnamed;

import android.view.View;

final class ShareTabClickListener implements View.OnClickListener {
	final DetailBindTask binder;

	ShareTabClickListener(DetailBindTask binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		// No-op when tab 1 is already current; otherwise shows progress and switches after 500 ms.
		if (binder.page.getCurrentTab(binder.page) != 1) {
			binder.page.getProgressDialog(binder.page).show();
			binder.page
					.getHandler(binder.page)
					.postDelayed(new ShareTabSwitchTask(this),
							500l);
		}
	}
}
