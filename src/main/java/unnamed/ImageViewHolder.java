/*
 * Holds the icon and label views of one image-viewer action row, together with the adapter that
 * built it.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** The views of an action row of the image viewer. */
final class ImageViewHolder
{
	final ImageAdapter adapter;
	ImageView icon;
	TextView label;

	ImageViewHolder(ImageAdapter adapter)
	{
		this.adapter = adapter;
	}
}
