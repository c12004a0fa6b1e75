/*
 * Finishes the option list screen when clicked, using the activity held by the OptionListView, not
 * the constructor argument.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.OptionListActivity;

final class OptionBackClickListener implements OnClickListener {

	OptionBackClickListener(OptionListView view, final OptionListActivity activity) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.activity.finish();
	}

	private OptionListView view;
}
