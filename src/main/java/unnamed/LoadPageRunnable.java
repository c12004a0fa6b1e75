/*
 * Background loader for PersonDetailPageActivity, guarded by the activity's loading flag. It
 * fetches the page for the activity's action item, then posts a runnable through the activity's
 * handler so the UI thread shows either the page or its error status. On an exception it clears
 * the flag, dismisses the progress dialog and posts LoadErrorHandler instead.
 */
package unnamed;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

public final class LoadPageRunnable implements Runnable {
	final PersonDetailPageActivity activity;
	public LoadPageRunnable(PersonDetailPageActivity activity) {
		this.activity = activity;
	}
    
    @Override
    public final void run() {
    	// The loading flag stops a second run from starting while one is in progress;
    	// ShowPageRunnable clears it after success and the catch block clears it on failure.
    	if (!PersonDetailPageActivity.isLoading(activity)) {
			PersonDetailPageActivity.setLoading(activity, true);
			AppLogger.logDebug("ZhuiDebug", "StartLoadingHtml");
	    	try {
				PersonDetailPageActivity.setPage(activity, AppLogger.fetchPage(activity,
						PersonDetailPageActivity.getActionItem(activity).sourceId,
						PersonDetailPageActivity.getActionItem(activity).actionId,
						"", PersonDetailPageActivity.getActionItem(activity).actionParam, 1, 0, "", "", 200, PersonDetailPageActivity.getActionItem(activity), true));
	    		AppLogger.logDebug("ZhuiDebug", "EndLoadingHtml");
	    		if (!PersonDetailPageActivity.getPage(activity).status.success) {
	    			final ApiStatus status = PersonDetailPageActivity.getPage(activity).status;
	    			Runnable r = new ShowStatusRunnable(this, status);
	    			PersonDetailPageActivity.getHandler(activity).post(r);
	    			activity.setTitle(PersonDetailPageActivity.getPage(activity).status.message);
	    		}
	    		else {
	    			PersonDetailPageActivity.applyConfig(activity, activity, PersonDetailPageActivity.getPage(activity).config.value);
	            	Runnable r = new ShowPageRunnable(this);
	            	PersonDetailPageActivity.getHandler(activity).post(r);
	    		}
	  		}
	    	catch (Exception e) {
	    		e.printStackTrace();
	    		PersonDetailPageActivity.setLoading(activity, false);
	    		PersonDetailPageActivity.getProgressDialog(activity).dismiss();
	    		Runnable r = new LoadErrorHandler(this, e);
	         	PersonDetailPageActivity.getHandler(activity).post(r);
	    	}
		}
    }
}
