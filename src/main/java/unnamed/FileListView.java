/*
 * Builds the file browser screen by inflating file_list_view, handing its ListView to the
 * activity, wiring listeners and loading the root directory. The InnerMode intent extra decides
 * the wiring: in inner mode the list only hides the activity group's menu. Otherwise the
 * activity's own title bar is shown, with back, menu and menu-hiding touch listeners.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.FileListActivity;
import cn.ralrotra.client1846095.R;

import java.io.File;

public final class FileListView extends RelativeLayout {

	public FileListView(final FileListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.file_list_view, this);

		// Inner mode has to be stored before isInnerMode reads it back below; it defaults to false
		// when the extra is absent.
		FileListActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));

		activity.listView = (ListView) this.findViewById(R.id.list);

		if (FileListActivity.isInnerMode(activity)) {
			activity.listView.setOnTouchListener(new FileListTouchListener(this, activity));
			ContentActivityGroup.current.setlistAdapter(activity, null);
		} else {
			activity.initView();
			activity.leftLayout.setVisibility(LinearLayout.VISIBLE);
			activity.titlebar.setVisibility(LinearLayout.VISIBLE);

			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_back));
			activity.btn_left.setOnClickListener(new BackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new MenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new TitleTouchListener(this, activity));
			activity.listView.setOnTouchListener(new MenuBarTouchListener(this, activity));
		}

		activity.menuBar.setlistAdapter(activity, null);

		// Browsing always starts at the filesystem root; File.listFiles returns null if the
		// directory cannot be listed.
		String directory = "/";
		FileListActivity.loadDirectory(activity, directory, new File(directory).listFiles());
	}

	final FileListActivity activity;
}
