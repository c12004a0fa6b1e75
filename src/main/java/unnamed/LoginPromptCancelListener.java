/*
 * Cancel button of the log-in prompt: it only dismisses the dialog, and the owner argument is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the log-in prompt without doing anything.
 */
final class LoginPromptCancelListener
	implements DialogInterface.OnClickListener
{
	LoginPromptCancelListener(UserInfoLoginClickListener owner)
	{
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
