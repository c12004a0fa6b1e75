/*
 * Menu button of the shake screen: toggles the menu bar of the activity held by the ShakeView.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CShakeActivity;

/** 菜单键*/
final class ShakeMenuClickListener implements View.OnClickListener {

	private ShakeView view;
	ShakeMenuClickListener(ShakeView view, CShakeActivity activity) { this.view = view; }

	@Override
	public final void onClick(View v) {
		view.activity.menuBar.toggle();
	}
}
