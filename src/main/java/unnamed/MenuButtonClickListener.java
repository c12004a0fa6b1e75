package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

/**
 * Toggles the registration activity's menu bar; the activity argument is not kept.
 */
final class MenuButtonClickListener implements View.OnClickListener {
	private TitleBarLayout layout;
	MenuButtonClickListener(TitleBarLayout layout0, RegActivity activity) {
		layout = layout0;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
