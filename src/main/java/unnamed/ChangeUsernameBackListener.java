/*
 * Back-button handler for the change-username screen; a click finishes the activity held by the
 * owning ChangeUsernameView.
 */
package unnamed;

import android.view.View;
import android.view.View.OnClickListener;

import cn.ralrotra.client1846095.ChangeUsernameActivity;

/**
 * 功能说明: 返回
 */
final class ChangeUsernameBackListener implements OnClickListener{
	private ChangeUsernameView owner;
	ChangeUsernameBackListener(ChangeUsernameView owner, ChangeUsernameActivity activity)
	{
		this.owner = owner;
	}
	@Override
	public final void onClick(View v) {
		this.owner.activity.finish();
	}
}
