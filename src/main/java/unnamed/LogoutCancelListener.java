/*
 * Cancel button of the log-out question: it only dismisses the dialog, and the owner argument is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the log-out question; the user stays logged in.
 */
final class LogoutCancelListener
	implements DialogInterface.OnClickListener
{
	LogoutCancelListener(UserInfoLoginClickListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
