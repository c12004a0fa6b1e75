/*
 * Turns a tap on the account list into a screen change: position 0 opens ChangeUsernameActivity, 1
 * ChangePasswordActivity, 2 LoginActivity and 3 UserInfoActivity. The intent carries no extras,
 * only the target class picked from the row.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import cn.ralrotra.client1846095.ChangePasswordActivity;
import cn.ralrotra.client1846095.ChangeUsernameActivity;
import cn.ralrotra.client1846095.LoginActivity;
import cn.ralrotra.client1846095.ManageAccountActivity;
import cn.ralrotra.client1846095.UserInfoActivity;

final class ManageAccountItemClickListener implements OnItemClickListener {

	ManageAccountItemClickListener(ManageAccountView view, final ManageAccountActivity activity) {
		this.host = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		Intent intent = new Intent();
		switch (position) {
		case 0:
			intent.setClass(host.activity, ChangeUsernameActivity.class);
			break;

		case 1:
			intent.setClass(host.activity, ChangePasswordActivity.class);
			break;

		case 2:
			intent.setClass(host.activity, LoginActivity.class);
			break;

		case 3:
			intent.setClass(host.activity, UserInfoActivity.class);
			break;

		default:
			break;
		}
		host.activity.startActivity(intent);
	}

	private ManageAccountView host;

}
