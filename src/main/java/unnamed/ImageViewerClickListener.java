/*
 * Each click on the attached view toggles the image viewer activity's controller; the toggle logic
 * lives in that controller.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewerClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ImageViewerClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.controller.toggle();
  }
}
