/*
 * Handles a click on the comments tab by posting CommentTabSwitchTask on the page's handler. The
 * binder field is package-visible because that task reads the page and response through it.
 */
package unnamed;

import android.view.View;

final class CommentTabClickListener implements View.OnClickListener {
	final DetailBindTask binder;

	CommentTabClickListener(DetailBindTask binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		// Ignored when tab 2 is already current; otherwise shows progress and switches after 500
		// ms.
		if (binder.page.getCurrentTab(binder.page) != 2) {
			binder.page.getProgressDialog(binder.page).show();
			binder.page
					.getHandler(binder.page)
					.postDelayed(
							new CommentTabSwitchTask(this),
							500l);
		}
	}

}
