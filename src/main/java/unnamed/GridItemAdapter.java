/*
 * Supplies the grid with one image cell per content item from the grid activity's content list.
 * Cells are MyGridImageView views, cellSize by cellSize, reused when recycled. Each bind loads the
 * item's image through the activity's downloader, with the gray bitmap as placeholder, and
 * attaches a GridItemClickListener for that item.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.component.MyGridImageView;

import java.util.ArrayList;

public final class GridItemAdapter extends BaseAdapter {

	final CListGridActivity activity;
	
	ArrayList items;

	private Context context;

	GridItemAdapter(CListGridActivity activity, Context ctx) {
		this.activity = activity;

		this.items = CListGridActivity.getContentItems(activity);
		this.context = ctx;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int i) {
		return items.get(i);
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ContentItem item = (ContentItem) items.get(position);
		MyGridImageView img;
		if (convertView == null) {
			// A null item with no view to reuse yields a null cell.
			if (item == null) {
				return null;
			}
			img = new MyGridImageView(context, true);
			img.setLayoutParams(new AbsListView.LayoutParams(activity.cellSize, activity.cellSize));
			img.setAdjustViewBounds(false);
		} else {
			img = (MyGridImageView) convertView;
		}

		activity.imageDownload.display(context, AppLogger.sizedImageUrl(context, item.image, activity.cellSize, activity.cellSize), img, activity.graybmp, 0, 0, null,0);
		img.setClickable(true);
		// Rebound each time, so a recycled cell acts on the item it now shows.
		img.setOnClickListener(new GridItemClickListener(this, item));
		return img;
	}
}
