/*
 * Runs the share request on the worker thread started by ShareItemClickListener. A sharing flag on
 * ShareActivity blocks a second request; it is set before the call and cleared on refusal or
 * error. The request carries the serialized action item, title, share type, image URL and
 * description. The parsed ApiFormShowList is stored on the activity, and on success it is handed
 * to ActionActivity.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.ShareActivity;

import java.net.URLEncoder;

final class ShareRunnable implements Runnable {
    final ShareItemClickListener listener;
    private int position;

    ShareRunnable(ShareItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public final void run() {
        try {
            // Returns without sending when an earlier request is still marked as in progress.
            if (ShareActivity.isSharing(listener.activity)) {
                return;
            }

            ShareActivity.setSharing(listener.activity, true);

            String url = AppConfig.getBaseUrl(listener.activity.getBaseContext(), "") + "/content/share2aiidnew." + AppConfig.pageExtension + "?ActionItem=" + URLEncoder.encode(ShareActivity.getActionItem(listener.activity).serialize()) + "&title=" + URLEncoder.encode(ShareActivity.getShareTitle(listener.activity)) + "&sharetype=" + ShareActivity.getShareItems(listener.activity).get(position).type + "&imgurl=" + URLEncoder.encode(ShareActivity.getImageUrl(listener.activity)) + "&description=" + URLEncoder.encode(ShareActivity.getDescription(listener.activity)) + AppConfig.getCommonParams(listener.activity.getBaseContext());

            ShareActivity.setFormShowList(listener.activity, (new ApiFormShowList(HttpHelper.request(listener.activity.getBaseContext(), url, 0, true, false))));

            if (ShareActivity.getFormShowList(listener.activity).status.success) {
                Intent _intent = new Intent(listener.activity.getBaseContext(), ActionActivity.class);

                // The result list, the share-mode flag and the share type travel as extras. The
                // progress dialog is dismissed before this screen finishes.
                _intent.putExtra("ApiFormShowList", ShareActivity.getFormShowList(listener.activity));
                _intent.putExtra("IsForShare", true);
                _intent.putExtra("ShareType", ShareActivity.getShareItems(listener.activity).get(position).type);

                listener.activity.startActivity(_intent);

                ShareActivity.getProgressDialog(listener.activity).dismiss();

                listener.activity.finish();
            } else {
                ShareActivity.setSharing(listener.activity, false);

                // On refusal only the flag is reset before ShareRefusedRunnable is posted; this
                // path does not dismiss the progress dialog itself.
                ShareActivity.getHandler(listener.activity).post(new ShareRefusedRunnable(this));
            }
        } catch (final Exception e) {
            // On an error the dialog is dismissed and the flag reset before ShareErrorRunnable is
            // posted to show the exception message.
            ShareActivity.getProgressDialog(listener.activity).dismiss();

            ShareActivity.setSharing(listener.activity, false);

            ShareActivity.getHandler(listener.activity).post(new ShareErrorRunnable(this, e));

            e.printStackTrace();
        }
    }
}
