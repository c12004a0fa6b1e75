/*
 * Reacts to a tap on a share option. It checks whether the option can be used, shows a cancelable
 * spinner dialog and starts ShareRunnable on a new thread with the tapped position. ShareRunnable
 * reads the activity field to reach the share items, the progress dialog and the handler.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.ShareActivity;

/**
 * 用来设置分享对话框中各个选项的OnItemClickListener实现
 */
public final class ShareItemClickListener implements AdapterView.OnItemClickListener {
    final ShareActivity activity;

    public ShareItemClickListener(ShareActivity a) {
        activity = a;
    }

    @Override
    public final void onItemClick(AdapterView _parent, View _view, int position, long _id) {
        // Types 1 and 2 depend on wxApi. When wxApi exists but reports its app as not installed, a
        // message is shown and nothing is sent. A null wxApi lets the share go ahead.
        if ((ShareActivity.getShareItems(activity).get(position).type == 1) || (ShareActivity.getShareItems(activity).get(position).type == 2)) {
            if (MyApplication.wxApi != null) {
                if (!MyApplication.wxApi.isWXAppInstalled()) {
                    ShareActivity.showMessage(activity, activity, activity.getString(R.string.title_actmessage_01));

                    return;
                }
            }
        }

        ShareActivity.setProgressDialog(activity, new ProgressDialog(activity));
        ShareActivity.getProgressDialog(activity).setCancelable(true);
        ShareActivity.getProgressDialog(activity).setCanceledOnTouchOutside(true);
        ShareActivity.getProgressDialog(activity).setMessage(activity.getString(R.string.alert_submit_wait));
        ShareActivity.getProgressDialog(activity).setProgressStyle(ProgressDialog.STYLE_SPINNER);
        ShareActivity.getProgressDialog(activity).show();

        (new Thread(new ShareRunnable(this, position))).start();
    }
}
