/*
 * Close button of the shake screen: finishes the ShakeView's activity; the constructor's activity
 * argument is not stored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CShakeActivity;

/** 手动关闭摇一摇 */
final class ShakeBackClickListener implements View.OnClickListener {

	private ShakeView view;
	ShakeBackClickListener(ShakeView view, CShakeActivity activity) { this.view = view; }

	@Override
	public final void onClick(View v) {
		view.activity.finish();
	}
}
