/*
 * Binds the activity's path list to file_item rows in a ListView. Row 0 is drawn as the way up to
 * the parent directory. Every later row looks up its path in FileListActivity.getPaths and shows a
 * folder or file icon; file rows also show the modified time and size. Each bind gives the row new
 * touch and click listeners carrying its position, so FileItemClickListener works on the row's
 * current index.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.FileListActivity;
import cn.ralrotra.client1846095.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class FileListAdapter extends BaseAdapter {

	/**
	 * The inflater comes from the given context, while the activity is kept for path lookups and
	 * for the row listeners.
	 */
	public FileListAdapter(final FileListActivity activity, Context context, ArrayList items) {
		this.activity = activity;
		this.items = items;
		itemLayoutRes = R.layout.file_item;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are plain positions, so they do not stay with a file when the list is reloaded.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		int layout = this.itemLayoutRes;
		View view = null;
		// A recycled row keeps the values of the row it last showed, so each branch below resets
		// the icon, title and info visibility.
		if (convertView == null) {
			view = inflater.inflate(layout, parent, false);
		} else {
			view = convertView;
		}
		// items is used only for the null check, while the shown path comes from
		// FileListActivity.getPaths at the same position, so the two lists have to line up index
		// by index.
		String item = (String) this.items.get(position);

		if (null != item) {
			// Alternate row background colours
			if (position % 2 == 1) {
				view.setBackgroundColor(view.getResources().getColor(R.color.lineColor_item1));
			} else {
				view.setBackgroundColor(view.getResources().getColor(R.color.lineColor_item2));
			}

			view.setOnTouchListener(new FileItemTouchListener(this, position));

			TextView textView = (TextView) view.findViewById(R.id.title);

			textView.setVisibility(TextView.VISIBLE);
			if (position > 0) {
				List<String> paths = FileListActivity.getPaths(activity);
				String path = paths.get(position);
				File file = new File(path);

				if (file.isDirectory()) {
					int drawable = R.drawable.icon_file8;
					Resources resources = view.getResources();
					Drawable image = resources.getDrawable(drawable);
					((ImageView) view.findViewById(R.id.image)).setImageDrawable(image);

					TextView info = (TextView) view.findViewById(R.id.info);
					info.setVisibility(TextView.GONE);
				} else {
					int drawable = R.drawable.icon_file2;
					Resources resources = view.getResources();
					Drawable image = resources.getDrawable(drawable);
					((ImageView) view.findViewById(R.id.image)).setImageDrawable(image);

					// Show last-modified time and file size
					TextView info = (TextView) view.findViewById(R.id.info);
					Date date = new Date(file.lastModified());
					// Pads the year to four places and the month, day, hour and minute to two with
					// zeros; Calendar.getInstance uses the default time zone.
					String format = "%1$4d-%2$02d-%3$02d %4$02d:%5$02d";
					Calendar calendar = Calendar.getInstance();
					calendar.setTime(date);
					int year = calendar.get(Calendar.YEAR);
					// Calendar.MONTH counts from 0, hence the +1.
					int month = calendar.get(Calendar.MONTH) + 1;
					int day = calendar.get(Calendar.DAY_OF_MONTH);
					int hour = calendar.get(Calendar.HOUR_OF_DAY);
					int minute = calendar.get(Calendar.MINUTE);
					String time = String.format(format, year, month, day, hour, minute);
					String content = time;

					long length = file.length();
					String text = "";
					// Sizes are rounded down by integer division: 1023 bytes prints as 1023字节,
					// 1536 as 1KB, and 5000000 as 4MB.
					if (length < 1024) {
						text = String.format("%d字节", length);
					} else if (length >= 1024 && length < 1048576) {
						text = String.format("%dKB", length / 1024);
					} else if (length >= 1048576) {
						text = String.format("%dMB", length / 1024 / 1024);
					}
					// Time and size are joined by four spaces on one info line.
					content = content + "    " + text;
					info.setText(content);
					info.setVisibility(TextView.VISIBLE);
				}
				String name = file.getName();
				textView.setText(name);
			} else {
				// First row leads to the parent directory
				int drawable = R.drawable.icon_file6;
				Resources resources = view.getResources();
				Drawable image = resources.getDrawable(drawable);
				((ImageView) view.findViewById(R.id.image)).setImageDrawable(image);

				int resId = R.string.msg_fileitem3;
				textView.setText(resId);
				TextView info = (TextView) view.findViewById(R.id.info);
				info.setVisibility(TextView.GONE);
			}
			// Every row type gives the title at least two lines of height.
			textView.setMinLines(2);
			TextView description = (TextView) view.findViewById(R.id.description);
			description.setVisibility(TextView.GONE);

			// The click listener is rebuilt on each bind, so a recycled view acts on its new
			// position rather than the one it was first built for.
			view.setOnClickListener(new FileItemClickListener(this, position));
		}
		return view;
	}

	/**
	 * Package-visible so the row listeners can reach the activity.
	 */
	final FileListActivity activity;

	private ArrayList items;
	private LayoutInflater inflater;
	private int itemLayoutRes;
}
