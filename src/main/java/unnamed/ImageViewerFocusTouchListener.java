package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ImageViewerFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    this.activity.controller.hide();
    switch (event.getAction())
    {
    // On ACTION_DOWN and ACTION_UP, the touched view takes focus if it does not already have it.
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!view.hasFocus())
        view.requestFocus();
      break;
    default:
      break;
    }
    // False keeps the event flowing to the view's normal handling.
    return false;
  }
}
