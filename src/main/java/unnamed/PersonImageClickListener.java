/*
 * Click handler that opens ImageViewDialogActivity for a list row's image, passing the
 * PersonItem's image value under the SourceID extra through the adapter's context.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client1846095.ImageViewDialogActivity;

final class PersonImageClickListener implements View.OnClickListener {
	private PersonListAdapter adapter;
	private PersonItem 	item;
	
	PersonImageClickListener(PersonListAdapter adapter, PersonItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(adapter.context, ImageViewDialogActivity.class);
	    intent.putExtra("SourceID", item.image);
		adapter.context.startActivity(intent);
	}
}
