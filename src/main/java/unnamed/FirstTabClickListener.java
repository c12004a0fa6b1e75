package unnamed;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
	final DetailBindTask binder;

	FirstTabClickListener(DetailBindTask binder2) {
		binder = binder2;
	}

	@Override
	public final void onClick(View view) {
		// No-op when tab 1 is already current; otherwise shows progress and switches after 500 ms.
		if (binder.page.getCurrentTab(binder.page) != 1) {
			binder.page.getProgressDialog(binder.page).show();
			binder.page
					.getHandler(binder.page)
					.postDelayed(new FirstTabSwitchTask(this),
							500l);
		}
	}
}
