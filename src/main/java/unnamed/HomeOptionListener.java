/*
 * Returns to the home screen and closes the current one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.main;

/**
 * Options row 1: back to the home screen, which reloads (main reads RELOAD).
 */
final class HomeOptionListener
	implements View.OnClickListener
{
	private MenuAdapter adapter;

	HomeOptionListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		Intent intent = new Intent(adapter.activity, main.class);
		// CLEAR_TOP with SINGLE_TOP closes the screens above an existing main and hands this
		// intent to that main instead of creating a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("RELOAD", true);
		adapter.activity.startActivity(intent);
		// Also finishes this screen in case main was not beneath it in the stack.
		adapter.activity.finish();
	}
}
