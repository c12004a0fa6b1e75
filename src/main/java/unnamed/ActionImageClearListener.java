/*
 * When clicked, clears the image attached in an ActionActivity. It resets the image through the
 * activity, drops the stored attachedImage reference, blanks the toolbar preview and hides the
 * toolbar button.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ActionActivity;

/**
 * 用来清除已选图片的OnClickListener实现
 */
public final class ActionImageClearListener implements View.OnClickListener {
    private ActionActivity activity;

    public ActionImageClearListener(ActionActivity _activity) {
        activity = _activity;
    }

    @Override
    public final void onClick(View v) {
        ActionActivity.resetImage(activity);

        activity.attachedImage = null;

        ToolbarLayout.getImageView(activity.toolbarLayout).setImageBitmap(null);

        ToolbarLayout.getButton(activity.toolbarLayout).setVisibility(View.GONE);
    }
}
