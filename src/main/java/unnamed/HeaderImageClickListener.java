/*
 * Click handler that opens ImageViewDialogActivity for a PersonDetail's image, using the adapter's
 * context to start it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

final class HeaderImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonDetail header;
	
	HeaderImageClickListener(PersonListAdapter adapter, PersonDetail header) {
		this.adapter = adapter;
		this.header = header;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
	    // The detail's image reference is passed under the SourceID extra key.
	    intent.putExtra("SourceID", header.image);
		adapter.context.startActivity(intent);
	}
}
