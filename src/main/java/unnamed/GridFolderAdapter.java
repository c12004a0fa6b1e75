/*
 * Supplies the grid with one square image cell per folder entry from the grid activity's folder
 * list. Each cell is a MyGridImageView, cellSize on each side and centered. Its picture comes
 * through the activity's image downloader, with the gray bitmap as placeholder. Tapping a cell
 * opens that folder through a GridFolderClickListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.component.MyGridImageView;

import java.util.ArrayList;

public final class GridFolderAdapter extends BaseAdapter {

	final CListGridActivity activity;
	
	ArrayList items;

	private Context context;

	GridFolderAdapter(CListGridActivity activity, Context ctx) {
		this.activity = activity;

		// Read once here; for later pages GridUpdateRunnable reassigns this field before
		// notifying.
		this.items = CListGridActivity.getFolderItems(activity);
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
		MyGridImageView img;
		if (convertView == null) {
			FolderEntry entry = (FolderEntry) items.get(position);
			// A null entry with no view to reuse yields a null cell.
			if (entry == null) {
				return null;
			}
			img = new MyGridImageView(context, true);
			img.setLayoutParams(new AbsListView.LayoutParams(activity.cellSize, activity.cellSize));
			img.setAdjustViewBounds(false);
			img.setScaleType(ImageView.ScaleType.CENTER);
		} else {
			img = (MyGridImageView) convertView;
		}

		FolderEntry entry = (FolderEntry) items.get(position);

		activity.imageDownload.display(context, AppLogger.squareImageUrl(context, entry.image, activity.cellSize), img, activity.graybmp, 0, 0, null,0);
		img.setClickable(true);
		// The listener is replaced on every bind, so a recycled cell opens the folder it now
		// shows.
		img.setOnClickListener(new GridFolderClickListener(this, entry));
		return img;
	}
}
