package unnamed;

import android.os.Looper;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * Worker that fetches or reuses the form list, then posts the display step to the activity
 * handler.
 */
public final class ActionLoader implements Runnable {
	
	final ActionActivity activity;
	public ActionLoader(final ActionActivity activity) {
		this.activity=activity;
	}
	@Override
	public final void run() {
		// The looper lets this thread run a message loop after posting. The looper is told to quit
		// first, so loop() runs what is already queued and returns, and loaderFinished turns true.
		// The error paths return first and leave it false.
		Looper.prepare();
		try
		{
			if (!ActionActivity.isFormPreloaded(activity))
			{
				// e.g. server + "/action/Show." + extension + "?ActionID=5&ZID=7", then the common
				// params, SourceID and raw actionParam, in that order.
				String url=AppConfig.getServerUrl(activity,activity.actionItem.server)+"/action/Show." + AppConfig.pageExtension + "?ActionID="+ activity.actionItem.actionId;
				url=url+"&ZID=" + activity.actionItem.zid;
				url+=AppConfig.getCommonParams(activity);
				if (activity.actionItem.sourceId != null)
                {
                    url=url+"&SourceID=";
                    url=url+activity.actionItem.sourceId;
                }
				if (activity.actionItem.actionParam != null)
                {
					url=url+activity.actionItem.actionParam;
                }
				
				ActionItem item=activity.actionItem;										
				// The fourth argument is true exactly when cacheTime is zero or more.
				activity.data = new ApiFormShowList(HttpHelper.request(activity,url,item.cacheTime,item.cacheTime>=0,false));
			}
			else
			{
				activity.data=(ApiFormShowList) activity.getIntent().getSerializableExtra("ApiFormShowList");
			}
			
			// Dismissed before any result is posted, on success, failure and exception alike.
			activity.progressDialog.dismiss();
			if (!activity.data.status.success)
            {
				activity.handler.post(new ActionLoadFailedTask(this,activity.data.status));
				return;
            }
			
		}
		catch (Exception e)
		{
			activity.progressDialog.dismiss();
			
			activity.handler.post(new ActionErrorTask(this,e));
			return;
		}
		activity.handler.post(new ActionLoadRunnable(this));
		Looper.myLooper().quitSafely();
		Looper.loop();
		activity.loaderFinished = true;
	}
	
	
}
