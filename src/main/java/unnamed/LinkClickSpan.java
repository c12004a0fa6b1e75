/*
 * Clickable span for links in the rendered post text; a tap starts the bound ActionItem through
 * ActionIntents.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cn.ralrotra.client1846095.WeiboDetailPageActivity;

public final class LinkClickSpan extends ClickableSpan {
	private ActionItem link;
	private WeiboDetailPageActivity activity;

	public LinkClickSpan(WeiboDetailPageActivity activity, ActionItem item) {
		this.activity = activity;
		link = item;
	}

	@Override
	public final void onClick(View view) {
		ActionIntents.startAction(activity, link);
	}

	@Override
	public final void updateDrawState(TextPaint item) {
		super.updateDrawState(item);
		item.setUnderlineText(false);
		item.setARGB(255, 61, 174, 254);
	}

}
