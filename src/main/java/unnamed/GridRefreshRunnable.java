/*
 * Puts the loaded data's channels into the menu bar and its HTML title into the title text. It
 * uses the activity's own widgets or, in a group, ContentActivityGroup's. Nothing happens before
 * data has loaded.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;

/** 更新版块菜单和标题 */
public final class GridRefreshRunnable implements Runnable {

	private CListGridActivity activity;
	public GridRefreshRunnable(CListGridActivity activity) {
		this.activity = activity;	
	}
	
	@Override
	public final void run() {
		if (activity.data != null) {
			if (!activity.inGroup) {
				activity.menuBar.setlistAdapter(activity, activity.data.channels);
				activity.titleText.setText(Html.fromHtml(activity.data.title));
			} else {
				ContentActivityGroup.menuBar.setlistAdapter(activity, activity.data.channels);
				ContentActivityGroup.titleText.setText(Html.fromHtml(activity.data.title));
			}
		}
	}
}
