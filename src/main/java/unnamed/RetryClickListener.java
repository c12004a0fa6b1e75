/*
 * Retry dialog button that reruns the activity's page loader on a new thread and shows its
 * progress dialog again; the loader's result paths dismiss it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client1846095.PersonDetailPageActivity;

final class RetryClickListener implements DialogInterface.OnClickListener {
	private LoadErrorHandler owner;
	RetryClickListener(LoadErrorHandler handler) {
		owner = handler;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
 		new Thread(PersonDetailPageActivity.getLoader(owner.loader.activity)).start();
 		PersonDetailPageActivity.getProgressDialog(owner.loader.activity).show();
	}
}
