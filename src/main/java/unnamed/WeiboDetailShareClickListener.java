/*
 * Click listener that starts ShareActivity for the post shown on the detail page, filling the
 * extras from the page's action item and from the post in the bound response.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.ShareActivity;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;

import java.util.ArrayList;

final class WeiboDetailShareClickListener implements View.OnClickListener {
	private DetailBindTask binder;

	WeiboDetailShareClickListener(DetailBindTask binder) {
		this.binder = binder;
	}

	@Override
	public final void onClick(View view) {
		// Shares the page's action item, a title formatted with the author name, the image URL or
		// an empty string, and the text segments joined together.
		Intent intent = new Intent(binder.context,
				ShareActivity.class);
		intent.putExtra("ActionItem", (WeiboDetailPageActivity.getActionItem(binder.page)));
		// The title resource is a format string that receives the author name as its only
		// argument.
		intent.putExtra("Title", String.format(
				binder.page.getString(R.string.shareactivity_title),
				binder.response.status.user.name));
		intent.putExtra("ImageURL",
				binder.response.status.image != null ? binder.response.status.image.url : "");
		StringBuffer b = new StringBuffer();
		// Segments are joined with no separator; this assumes both user and segments are non-null.
		ArrayList<TextSegment> segments = binder.response.status.segments;
		for (TextSegment segment : segments) {
			b.append(segment.text);
		}
		intent.putExtra("Description", b.toString());
		// The activity is started from the page, while the intent was built with the binder's
		// context.
		binder.page.startActivity(intent);
	}
}
