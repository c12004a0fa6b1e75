/*
 * Supplies grid cells, each built as a fresh LinearLayout with a square picture, the title and a
 * click action.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.CListGridImgTxtActivity;

/** The image-text cells: picture over title in the grid, picture before title in a list. */
public final class GridImgTxtAdapter extends BaseAdapter
{
	private final CListGridImgTxtActivity activity;

	public GridImgTxtAdapter(CListGridImgTxtActivity activity)
	{
		this.activity = activity;
	}

	public int getCount()
	{
		return activity.items.size();
	}

	public Object getItem(int i)
	{
		return activity.items.get(i);
	}

	public long getItemId(int i)
	{
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ContentItem item = activity.items.get(position);
		int size = activity.iconSize;
		LinearLayout cell = new LinearLayout(activity);
		// When the icon is narrower than the cell the title sits beside it, otherwise below it.
		cell.setOrientation(size < activity.itemWidth ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
		cell.setPadding(8, 8, 8, 8);
		ImageView img = new ImageView(activity);
		img.setScaleType(ImageView.ScaleType.CENTER_CROP);
		// Picture size and requested image size both come from iconSize, so the download matches
		// the view.
		cell.addView(img, new LinearLayout.LayoutParams(size, size));
		TextView text = new TextView(activity);
		text.setText(item.title);
		text.setPadding(8, 4, 8, 4);
		cell.addView(text);
		activity.imageDownload.display(activity, AppLogger.sizedImageUrl(activity, item.image, size, size), img, null, 0, 0, null, 0);
		// The first action is the fallback; the first one flagged default wins.
		ActionItem action = item.actions.isEmpty() ? null : item.actions.get(0);
		for (ActionItem each : item.actions)
		{
			if (each.isDefault)
			{
				action = each;
				break;
			}
		}
		if (action != null) cell.setOnClickListener(new ImgTxtCellClickListener(new GridAdapterHolder(activity, cell), action));
		return cell;
	}
}
