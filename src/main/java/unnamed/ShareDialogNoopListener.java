/*
 * Dialog button listener for the share screen that does nothing. Clicking only lets the
 * AlertDialog dismiss itself, and the activity argument is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.ShareActivity;

/**
 * 分享界面对话框中不做任何处理的OnClickListener实现
 */
public final class ShareDialogNoopListener implements DialogInterface.OnClickListener {
    public ShareDialogNoopListener(ShareActivity _activity) {}

    @Override
    public final void onClick(DialogInterface _dialog, int _which) {
    }
}
