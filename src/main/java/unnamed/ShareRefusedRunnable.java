/*
 * Runnable that shows, through ShareActivity.showMessage, the status message of the share
 * activity's form list, reaching that activity through the share runnable's listener.
 */
package unnamed;

import cn.ralrotra.client1846095.ShareActivity;

final class ShareRefusedRunnable implements Runnable {
    private ShareRunnable shareRunnable;

    ShareRefusedRunnable(ShareRunnable shareRunnable) {
        this.shareRunnable = shareRunnable;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(shareRunnable.listener.activity, shareRunnable.listener.activity, ShareActivity.getFormShowList(shareRunnable.listener.activity).status.message);
    }
}
