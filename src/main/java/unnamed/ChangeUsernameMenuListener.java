/*
 * Menu-button handler for the change-username screen: each click toggles the activity's slide
 * menu, so it alternates between opening and closing it.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ChangeUsernameActivity;

/**
 * 功能说明: 弹出和隐藏菜单
 */
final class ChangeUsernameMenuListener implements OnClickListener{
	private ChangeUsernameView owner;
	ChangeUsernameMenuListener(ChangeUsernameView owner, ChangeUsernameActivity activity)
	{
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		this.owner.activity.menuBar.toggleMenu();
	}
}
