/*
 * Dialog shown when a newer version is found. It displays the message, and its download button
 * opens the URL with an ACTION_VIEW intent; cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client1846095.OptionListActivity;
import cn.ralrotra.client1846095.R;

/**
 * Shows the newer version; its button opens the download link.
 */
final class UpdateAvailableRunnable
	implements Runnable
{
	private OptionListActivity activity;
	private String message;
	private String url;

	UpdateAvailableRunnable(UpdateCheckTask task, String message, String url)
	{
		// The activity is taken from the check task's owner chain when the runnable is built, not
		// when it runs.
		this.activity = task.owner.parent.activity;
		this.message = message;
		this.url = url;
	}

	public final void run()
	{
		new AlertDialog.Builder(activity).setTitle(R.string.account_update).setMessage(message).setPositiveButton(R.string.account_download, new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which)
			{
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			}
		}).setNegativeButton(R.string.alert_dialog_cancel, null).show();
	}
}
