/*
 * Handler that receives the payment result string on the UI thread; only messages whose what
 * equals 1 are acted on. It closes the progress dialog, pulls the resultStatus value out of the
 * string and checks the signature against the stored PayResult's signKey. It then either finishes
 * the activity with the action item's uiControl as its result or shows an alert.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.R;

/**
 * 支付结果异步监听
 */
public final class PayResultHandler extends Handler {
    private PaylistActivity activity;
    
    public PayResultHandler(PaylistActivity pl) {
    	super();
    	activity = pl;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        try {
            String content = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    activity.closeProgress();
                    try {
                        // Worked example: content "resultStatus={9000};memo=..." gives start_index
                        // 0, and the substring runs from index 13 to the memo marker, so result is
                        // "{9000}" with the braces included.
                        String start = "resultStatus=",
                                end = ";memo=";
                        int start_index = content.indexOf(start);
                        int end_index = content.indexOf(end);
                        String result = content.substring(start_index
                                + start.length(), end_index);
                        PayResultParser analysis = new PayResultParser(content);
                        int returnCode = analysis.checkSign(PaylistActivity.getPayResult(activity).signKey);
                        // A return code of 1 from checkSign shows the verify-error alert, and the
                        // status value is not examined.
                        if (returnCode==1) {
                        	AppLogger.showAlert(activity, activity.getString(R.string.paydispute), activity.getResources().getString(R.string.payverifyerror), android.R.drawable.ic_dialog_alert);
                        } else {
	                        if (result.equals("{9000}")) {
	                            activity.setResult(activity.actionItem.uiControl);
	                        	activity.finish();
	                        } else {
	                            // Other statuses map to a string resource once the braces are
	                            // stripped, e.g. {6001} becomes alpay_error_6001. A missing
	                            // resource, or content without the markers, throws; the catch then
	                            // shows the raw content.
	                            int id = activity.getResources().getIdentifier("alpay_error_" + result.substring(1, result.length()-1), "string", activity.getPackageName());
	                            AppLogger.showAlert(activity, activity.getString(R.string.paydispute),
	                            		activity.getString(id), R.drawable.error64);
	                        }
                        }
                    } catch (Exception e) {
                    	e.printStackTrace();
                    	AppLogger.showAlert(activity, activity.getString(R.string.paydispute), content, R.drawable.error64);
                    }
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
};
