/*
 * Click handler that toggles the registration activity's menu bar between shown and hidden on each
 * press.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

final class MenuButtonClickListener implements View.OnClickListener {
	private RegisterView layout;
	MenuButtonClickListener(RegisterView layout, RegActivity activity) {
		this.layout = layout;
	}
	@Override
	public final void onClick(View v) {
		layout.activity.menuBar.toggle();
	}
}
