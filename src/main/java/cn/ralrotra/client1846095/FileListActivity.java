/*
 * loadDirectory builds two parallel lists, names for display and full paths for navigation, with
 * the folder itself first in both, and gives the names to a FileListAdapter. The paths replace the
 * previous ones as a whole, so index i of getPaths always matches row i. innerMode is only stored
 * here and read and written through the static accessors.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * File browser: lists a folder, folders first, each group by name. Row 0 is the folder itself
 * (it leads to the parent); the rows' paths are kept in the same order as the rows.
 */
public class FileListActivity extends BaseActivity
{
	public ListView listView;
	private boolean innerMode;
	private List<String> paths = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new FileListView(this, this));
	}

	/** files may be null (an unreadable folder): then only row 0 shows. */
	public static void loadDirectory(FileListActivity activity, String dir, File[] files)
	{
		ArrayList<String> items = new ArrayList<String>();
		List<String> paths = new ArrayList<String>();
		items.add(dir);
		paths.add(dir);
		if (files != null)
		{
			// Sorted on a copy, so the caller's array keeps its own order.
			File[] sorted = files.clone();
			// Folders come before files, and each group is sorted ignoring case. For example,
			// folders src and Docs with files b.txt and a.txt give Docs, src, a.txt, b.txt.
			Arrays.sort(sorted, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
			for (File f : sorted)
			{
				items.add(f.getName());
				paths.add(f.getPath());
			}
		}
		activity.paths = paths;
		// The title bar, when there is one, shows the full folder path.
		if (activity.titleText != null) activity.titleText.setText(dir);
		activity.listView.setAdapter(new FileListAdapter(activity, activity, items));
	}

	public static List<String> getPaths(FileListActivity activity)
	{
		return activity.paths;
	}

	public static boolean isInnerMode(FileListActivity activity)
	{
		return activity.innerMode;
	}

	public static void setInnerMode(FileListActivity activity, boolean innerMode)
	{
		activity.innerMode = innerMode;
	}
}
