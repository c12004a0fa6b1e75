/*
 * AsyncTask that asks the server for payment data for an order and, if the reply reports success,
 * hands the order info to PayVerifier on the UI thread. doInBackground builds a PayGet URL from
 * the ActionItem fields, the payment type and the common parameters, fetches it, and stores the
 * parsed PayResult on the activity, where onPostExecute reads it back.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.R;

public final class PayQueryTask extends AsyncTask {
	private PaylistActivity activity;
	private ActionItem order;
	private Context context;
	private int payType;
	private boolean success;
	
	public PayQueryTask(PaylistActivity pl, ActionItem item, Context ctx, int pt) {
		super();
		activity = pl;
		order = item;
		context = ctx;
		payType = pt;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		try {
			String url = AppConfig.getServerUrl(context, order.serverKey)
					+ "/pay/PayGet." + AppConfig.pageExtension + "?"
	    			+ "ActionID=" + order.actionId
	    			+ "&SourceID=" + order.sourceId
	    			+ "&ZID=" + order.zid + order.extraParams
	    			+ "&PayType=" + payType
	    			+ "&UIControl=" + order.uiControl
	    			+ AppConfig.getCommonParams(context);
			String response = HttpHelper.fetch(context, url, order.cacheTime, order.cacheTime >= 0, false);
    		PaylistActivity.setPayResult(activity, new PayResult(response));
    		if (PaylistActivity.getPayResult(activity).status.success) {
    			success = true;
    		}
    		else {
    			success = false;
    		}
    	}
    	catch (Exception exp) {
    		exp.printStackTrace();
    	}
		// On an exception, success keeps its previous value, which is false for a new task, so
		// onPostExecute starts no payment.
		return success;
	}
	
	@Override
	protected final void onPostExecute(Object success0) {
		if (success) {
			try {
    			PayVerifier verifier = new PayVerifier();
    			// Only when PayVerifier.pay reports true is the current progress dialog closed and
    			// replaced by one showing the recharge-success text.
    			if (verifier.pay(PaylistActivity.getPayResult(activity).orderInfo, PaylistActivity.getHandler(activity), 1, activity)) {
    				activity.closeProgress();
        			PaylistActivity.setProgressDialog(activity, AppLogger.showProgress(activity, null, activity.getString(R.string.rechargesuccess), false));
    			}
    		}
    		catch (Exception e1) {
    			Toast.makeText(activity, 2131165390, Toast.LENGTH_SHORT).show();
    		}
		}
		super.onPostExecute(success0);
	}
}
