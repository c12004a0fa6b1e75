/*
 * Handles web view page events for the image viewer: a finished page gets only the default
 * handling, and a load error is shown to the user as a long toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client1846095.ImageViewerActivity;
import cn.ralrotra.client1846095.R;

public final class ImageViewerWebClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ImageViewerWebClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  /**
   * The error does not stop or retry the load; it only produces the toast, and the description is
   * taken directly from the web view.
   */
  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The text is a string resource, then ": ", then the WebView's error description.
    Toast.makeText(this.activity, this.activity.getString(R.string.image_load_error) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
