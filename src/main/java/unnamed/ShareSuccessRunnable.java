package unnamed;

import cn.ralrotra.client1846095.ShareActivity;

final class ShareSuccessRunnable implements Runnable {
    private ShareRunnable shareRunnable;

    ShareSuccessRunnable(ShareRunnable shareRunnable) {
        this.shareRunnable = shareRunnable;
    }

    @Override
    public final void run() {
        ShareActivity.showMessage(shareRunnable.listener.activity, shareRunnable.listener.activity, ShareActivity.getFormShowList(shareRunnable.listener.activity).status.message);
    }
}
