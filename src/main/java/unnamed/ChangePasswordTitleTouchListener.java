/*
 * Hides the change-password screen's slide menu when the title bar is touched, going through the
 * owning PasswordView's activity.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import cn.ralrotra.client1846095.ChangePasswordActivity;

/**
 * 功能说明: 触摸titlebar,隐藏菜单
 */
final class ChangePasswordTitleTouchListener implements OnTouchListener{
	private PasswordView owner;
	ChangePasswordTitleTouchListener(PasswordView owner,ChangePasswordActivity activity)
	{
		this.owner = owner;
	}
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		this.owner.activity.menuBar.hideMenu();
		// False leaves the touch unconsumed, so the title bar's own handling still runs.
		return false;
	}
}
