/*
 * UI-thread step after a successful load. It fills the menu bar and title from the fetched page,
 * using the activity's own widgets or ContentActivityGroup's static ones, then clears the loading
 * flag and dismisses the progress dialog.
 */
package unnamed;

import android.text.Html;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.PersonDetailPageActivity;

final class ShowPageRunnable implements Runnable {
	private LoadPageRunnable loader;
	
	ShowPageRunnable(LoadPageRunnable load) {
		loader = load;
	}
	
	@Override
	public final void run() {
		if (!PersonDetailPageActivity.isInGroup(loader.activity)) {
    		loader.activity.menuBar.setlistAdapter(loader.activity, PersonDetailPageActivity.getPage(loader.activity).menuItems);
    		// Html.fromHtml renders markup in the page title, so tags such as <b> show as
    		// formatting rather than as text.
    		loader.activity.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPage(loader.activity).title));
    	}
    	else {
    		ContentActivityGroup.menuBar.setlistAdapter(loader.activity, PersonDetailPageActivity.getPage(loader.activity).menuItems);
    		ContentActivityGroup.titleText.setText(Html.fromHtml(PersonDetailPageActivity.getPage(loader.activity).title));
    	}
		PersonDetailPageActivity.setLoading(loader.activity, false);
		PersonDetailPageActivity.getProgressDialog(loader.activity).dismiss();
	}
}
