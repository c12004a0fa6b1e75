package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.RegActivity;

/**
 * Back button that finishes the registration activity held by the layout.
 */
final class BackClickListener2 implements View.OnClickListener {
	private RegisterView layout;
	BackClickListener2(RegisterView layout0, RegActivity activity) {
		layout = layout0;
	}
	
	@Override
	public final void onClick(View v) {
		layout.activity.finish();
	}
}
