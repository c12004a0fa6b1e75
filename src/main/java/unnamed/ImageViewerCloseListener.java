/*
 * Closes the image viewer by finishing its activity whenever the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewerCloseListener
  implements View.OnClickListener
{
	private ImageViewerActivity activity;

	public ImageViewerCloseListener(ImageViewerActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
