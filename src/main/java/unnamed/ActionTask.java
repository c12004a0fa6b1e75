/*
 * Sends an action to the server off the UI thread and hands the answer back. start runs run on a
 * new thread, which builds the /action/Do URL and fetches it. It then posts the dismissal of the
 * progress dialog and ActionResultRunnable to the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

import java.net.URLEncoder;

/**
 * Runs an action (actionType 4, or a form's submit) on the server in the background: the item's
 * ids and params, paramurl and each binding's value go to /action/Do; the answer is shown by
 * ActionResultRunnable on the UI thread.
 */
public class ActionTask implements Runnable
{
	final ActionBinding[] bindings;
	final Activity activity;
	final ActionItem actionItem;
	final String paramurl;
	final ProgressDialog dialog;

	public ActionTask(ActionBinding[] bindings, Activity activity, ActionItem actionItem, String paramurl, ProgressDialog dialog)
	{
		this.bindings = bindings;
		this.activity = activity;
		this.actionItem = actionItem;
		this.paramurl = paramurl;
		this.dialog = dialog;
	}

	public void start()
	{
		new Thread(this).start();
	}

	public void run()
	{
		// actionParam and paramurl are appended as they are, so each must already start with & and
		// be encoded; only the binding values are encoded here.
		String url = AppConfig.getServerUrl(activity, actionItem.server) + "/action/Do." + AppConfig.pageExtension
				+ "?ActionID=" + actionItem.actionId + "&ZID=" + actionItem.zid + "&SourceID=" + actionItem.sourceId
				+ actionItem.actionParam + (paramurl == null ? "" : paramurl);
		for (int i = 0; bindings != null && i < bindings.length; i++)
		{
			url += "&" + bindings[i].name + "=" + URLEncoder.encode(bindings[i].value());
		}
		final ApiResult result = new ApiResult(HttpHelper.request(activity, url + AppConfig.getCommonParams(activity), 0, false, false));
		activity.runOnUiThread(new Runnable()
		{
			public void run()
			{
				if (dialog != null) dialog.dismiss();
				// This is called with run() directly because it already executes on the UI thread.
				new ActionResultRunnable(ActionTask.this, result).run();
			}
		});
	}
}
