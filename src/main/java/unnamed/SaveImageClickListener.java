/*
 * Click listener in the image viewer that passes the viewer's current image to a new LoadImageTask
 * and runs it; each tap starts a fresh task.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ImageViewerActivity;

final class SaveImageClickListener
  implements View.OnClickListener
{
  private ImageAdapter adapter;

  SaveImageClickListener(ImageAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View view)
  {
    // The current image is read at click time, not when the row was bound.
    LoadImageTask task = new LoadImageTask(this.adapter.activity, ImageViewerActivity.getCurrentImage(this.adapter.activity));
    task.execute();
  }
}
