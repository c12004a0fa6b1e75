/*
 * A LinearLayout that starts GONE, taking no space; toggle switches between VISIBLE and GONE, and
 * hide forces GONE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** The image viewer's action panel: shown and hidden by taps on the picture. */
public class ImageViewerPanel extends LinearLayout
{
	public ImageViewerPanel(Context context)
	{
		super(context);
		setVisibility(View.GONE);
	}

	public void hide()
	{
		setVisibility(View.GONE);
	}

	public void toggle()
	{
		// An INVISIBLE panel counts as not visible, so toggle makes it VISIBLE.
		setVisibility(getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
