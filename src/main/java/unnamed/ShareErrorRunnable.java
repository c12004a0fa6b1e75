/*
 * Posted to the share screen's handler when ShareRunnable throws. It shows the exception's message
 * through ShareActivity.showMessage on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client1846095.ShareActivity;

final class ShareErrorRunnable implements Runnable {
    private ShareRunnable shareRunnable;
    private Exception error;

    ShareErrorRunnable(ShareRunnable shareRunnable, Exception error) {
        this.shareRunnable = shareRunnable;
        this.error = error;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(shareRunnable.listener.activity, shareRunnable.listener.activity, error.getMessage());
    }
}
