/*
 * Holds one option row's icon and label; the adapter argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of one option row, kept as the row's tag.
 */
final class MenuViewHolder
{
	ImageView icon;
	TextView label;

	MenuViewHolder(MenuAdapter adapter)
	{
	}
}
