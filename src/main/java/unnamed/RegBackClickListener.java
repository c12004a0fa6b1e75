/*
 * Click listener whose tap finishes the RegActivity stored on the RegisterView; the activity
 * argument is not kept.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

/**
 * Back button that finishes the registration activity held by the layout.
 */
final class RegBackClickListener implements View.OnClickListener {
	private RegisterView layout;
	RegBackClickListener(RegisterView layout, RegActivity activity) {
		this.layout = layout;
	}
	
	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
