/*
 * Builds the option list screen. It inflates option_list_view, hands its ListView to the activity,
 * shows the title bar with only a back button, and lets OptionListActivity.populate fill the list.
 * The menu bar and menu button are hidden, so no menu listener is wired here.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.OptionListActivity;
import cn.ralrotra.client1846095.R;

public final class OptionListView extends RelativeLayout {

	public OptionListView(final OptionListActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(context, R.layout.option_list_view, this);

		activity.listView = (ListView) this.findViewById(R.id.option_list);
		// Divider height is given in pixels, so options are separated by a one-pixel line.
		activity.listView.setDividerHeight(1);

		activity.initView();
		activity.leftLayout.setVisibility(LinearLayout.VISIBLE);
		activity.titlebar.setVisibility(LinearLayout.VISIBLE);
		activity.menuBar.setVisibility(LinearLayout.GONE);
		activity.btn_menu.setVisibility(ImageView.GONE);

		Resources resources = this.getResources();
		Drawable drawable = resources.getDrawable(R.drawable.btn_back);
		activity.btn_left.setImageDrawable(drawable);
		activity.btn_left.setOnClickListener(new OptionBackClickListener(this, activity));

		// Runs last, after listView has been assigned above.
		OptionListActivity.populate(activity);
	}

	final OptionListActivity activity;
}
