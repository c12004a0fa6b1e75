/*
 * Tap handler for a channel menu row: runs the grid activity's pre-navigation step, then makes the
 * tapped item the activity's channel and switches to it.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.CListGridActivity;

/** 切换版块 */
final class ChannelClickListener implements View.OnClickListener {

	private ActionItem channel;
	private ChannelListAdapter ca;

	ChannelClickListener(ChannelListAdapter ca, ActionItem channel) {
		this.ca = ca;
		this.channel = channel;
	}

	@Override
	public final void onClick(View v) {
		CListGridActivity.beforeNavigate(ca.activity);

		ca.activity.channel = channel;
		CListGridActivity.switchChannel(ca.activity, ca.context);
	}
}
