/*
 * On tap, reads the saved username from the private "login" preferences and shows a dialog. The
 * message names that user or says nobody is logged in. The confirm button goes to
 * ManageAccountClickListener, which is handed this listener, and cancel just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import cn.ralrotra.client1846095.R;

/**
 * Options row 5: asks, naming the logged-in user, whether to open the account screen.
 */
final class ManageAccountOptionListener
	implements View.OnClickListener
{
	/**
	 * Package-visible, so the confirm listener can reach the adapter's activity.
	 */
	final MenuAdapter parent;

	ManageAccountOptionListener(MenuAdapter parent)
	{
		this.parent = parent;
	}

	public final void onClick(View view)
	{
		String name = parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", "");
		// An empty name means not logged in; the name "x" gives the username label, a full-width
		// colon, then "x".
		String message = name.equals("") ? parent.activity.getString(R.string.account_not_logged_in) : parent.activity.getString(R.string.username) + "：" + name;
		new AlertDialog.Builder(parent.activity).setTitle(R.string.manage_account_title).setMessage(message).setPositiveButton(R.string.manage_account_title, new ManageAccountClickListener(this)).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
