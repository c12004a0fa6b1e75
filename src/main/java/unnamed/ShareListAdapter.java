/*
 * Supplies the share option list. Each position is a ShareItem whose icon and label fill a
 * share_item row. A recycled row carries its ShareItemViewHolder in its tag, so it is refilled
 * rather than inflated again.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.ShareActivity;

import java.util.List;

public final class ShareListAdapter extends BaseAdapter {
    private ShareActivity activity;

	private Context context;

	/**
	 * Raw list whose elements getView casts to ShareItem; an element of another type throws
	 * ClassCastException there.
	 */
	private List items;

	private LayoutInflater inflater;

    public ShareListAdapter(ShareActivity _activity, Context _context, List _items) {
        super();

        activity = _activity;

        context = _context;

        items = _items;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
		return items.size();
	}

    @Override
    public final Object getItem(int _i) {
		return items.get(_i);
	}

	@Override
	public final long getItemId(int _i) {
		// The position doubles as the row id.
		return _i;
	}

	@Override
	public final View getView(int _i, View view, ViewGroup _viewGroup) {
		ShareItemViewHolder shareItemViewHolder;

		if (view == null) {
            shareItemViewHolder = new ShareItemViewHolder(activity);

			view = inflater.inflate(R.layout.share_item, null);

			shareItemViewHolder.icon = ((ImageView) view.findViewById(R.id.icon));

			shareItemViewHolder.label = ((TextView) view.findViewById(R.id.label));

			view.setTag(shareItemViewHolder);
		} else {
			shareItemViewHolder = (ShareItemViewHolder) view.getTag();
		}

		// Both views are set on every call, because a recycled row still shows the previous item's
		// icon and label.
		shareItemViewHolder.icon.setImageResource(((ShareItem) items.get(_i)).iconRes);

		shareItemViewHolder.label.setText(((ShareItem) items.get(_i)).label);

        return view;
	}
}
