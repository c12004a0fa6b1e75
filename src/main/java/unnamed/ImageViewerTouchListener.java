/*
 * Hides the image viewer activity's controller whenever the attached view is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controller.hide();
    // Returning false leaves the event unconsumed, so the view still gets its own touch and click
    // handling.
    return false;
  }
}
