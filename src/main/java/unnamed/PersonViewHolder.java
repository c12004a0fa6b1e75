/*
 * Holds the views of one person row plus the adapter that created it; nothing here fills or reads
 * those views.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** The views of a person row. */
final class PersonViewHolder
{
	final PersonListAdapter adapter;
	ImageView photo, image, summaryImage;
	TextView name, title, summaryTitle, summaryDesc, info, viewCount, likeCount;
	RelativeLayout summaryView;

	PersonViewHolder(PersonListAdapter adapter)
	{
		this.adapter = adapter;
	}
}
