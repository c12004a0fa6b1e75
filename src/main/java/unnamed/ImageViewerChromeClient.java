/*
 * Forwards page-load progress from the web view to the image viewer activity's progress bar.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client1846095.ImageViewerActivity;

public final class ImageViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ImageViewerChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int progress)
  {
    // WebView reports 0 to 100 while the activity progress scale runs to 10000, so 45 becomes
    // 4500.
    this.activity.setProgress(progress * 100);
  }
}
