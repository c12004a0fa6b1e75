/*
 * Ends the detail screen's loading state and shows the refusal as a list dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

/**
 * A detail load the server refused: its message shows with its actions as buttons, plus retry
 * unless the server forbids it (DetailMoreDialogListener runs the choice).
 */
final class DetailResultTask implements Runnable
{
	private final DetailLoadHtmlTask loader;
	private final ApiStatus status;

	DetailResultTask(DetailLoadHtmlTask loader, ApiStatus status)
	{
		this.loader = loader;
		this.status = status;
	}

	public final void run()
	{
		loader.activity.setLoading(loader.activity, false);
		loader.activity.getProgressDialog(loader.activity).dismiss();
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		// The order is the actions, then retry, then cancel, and DetailMoreDialogListener receives
		// the same array, so it can match a choice to its label.
		for (ActionItem a : status.actions) labels.add(a.title);
		// With two actions and retry allowed, l is [action1, action2, retry, cancel], and with
		// noRetry it is [action1, action2, cancel].
		if (!status.noRetry) labels.add("重试");
		labels.add(loader.activity.getString(R.string.dialog_cancel));
		CharSequence[] l = labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(loader.activity).setTitle(status.message)
			.setItems(l, new DetailMoreDialogListener(loader.activity, status, l)).show();
	}
}
