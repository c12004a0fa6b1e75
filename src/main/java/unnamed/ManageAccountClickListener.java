/*
 * Dialog button handler that starts ManageAccountActivity from the activity reached through its
 * owning ManageAccountOptionListener's parent; the clicked button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client1846095.ManageAccountActivity;

final class ManageAccountClickListener implements DialogInterface.OnClickListener {
	private ManageAccountOptionListener owner;
	ManageAccountClickListener(ManageAccountOptionListener m) {
		owner = m;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		owner.parent.activity.startActivity(new Intent(owner.parent.activity, ManageAccountActivity.class));
	}
}
