/*
 * Click handler that opens ImageViewerActivity for the dialog's image and closes the dialog
 * screen. The dialog's source ID is passed along as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;
import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewDialogClickListener
  implements View.OnClickListener
{
	private ImageViewDialogActivity activity;

	public ImageViewDialogClickListener(ImageViewDialogActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		Intent intent = new Intent(activity, ImageViewerActivity.class);
		intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(activity));
		activity.startActivity(intent);
		// The dialog activity finishes after the viewer starts, so going back from the viewer does
		// not return to the dialog.
		activity.finish();
	}
}
