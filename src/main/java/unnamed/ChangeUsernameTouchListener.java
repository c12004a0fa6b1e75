/*
 * Touch listener set on the change-username view itself, so a touch on the form area closes the
 * activity's slide menu.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ChangeUsernameActivity;

/**
 * 功能说明: 触摸事件
 */
final class ChangeUsernameTouchListener implements OnTouchListener{
	private ChangeUsernameView owner;
	ChangeUsernameTouchListener(ChangeUsernameView owner, ChangeUsernameActivity activity)
	{
		this.owner = owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		//隐藏菜单
		this.owner.activity.menuBar.hideMenu();
		// False keeps the event unconsumed, so normal touch handling goes on.
		return false;
	}
}
