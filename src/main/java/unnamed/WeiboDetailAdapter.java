/*
 * Feeds the message list of WeiboDetailPageActivity. Ordinary items, marked by an empty moreText,
 * fill a weibo_mainpage_unit row with avatar, name and content, and rows are reused through a
 * WeiboItemViewHolder in the view tag. A LoadMoreItem gets a newly inflated row that shows its
 * moreText, and a click on that row goes to WeiboDetailLoadListener. Avatars load through the
 * activity's imageDownload, and content text is rendered by WeiboDetailPageActivity.showContents.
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
import cn.ralrotra.client1846095.WeiboDetailPageActivity;

import java.util.ArrayList;

/**
 * 微博详情页消息列表的ListAdapter实现
 */
public final class WeiboDetailAdapter extends BaseAdapter {
	/**
	 * Package-visible list whose elements getView casts to WeiboItem.
	 */
	ArrayList items;

    final WeiboDetailPageActivity activity;

	Context context;

	private LayoutInflater inflater;

    public WeiboDetailAdapter(WeiboDetailPageActivity _activity, Context _context, ArrayList _items) {
        super();

        activity = _activity;

        context = _context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		items = _items;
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
		return 0L;
	}

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
		ImageView avatarImg = null;
		TextView nameTxt = null;
		TextView contentTxt = null;
		WeiboItemViewHolder holder;
        WeiboItem item = (WeiboItem) items.get(position);
		
		// A null element returns the passed-in view unchanged.
		if (item == null)
            return view;

		if(item.moreText.equals("")){
            // A recycled view is reused only when its tag is a WeiboItemViewHolder. Load-more rows
            // never get a tag, so they always lead to a fresh inflation here.
            if ((view == null) || (view.getTag() == null)
                    || !(view.getTag() instanceof WeiboItemViewHolder)) {
                holder = new WeiboItemViewHolder(this);
                view = inflater.inflate(R.layout.weibo_mainpage_unit, null);
                holder.avatarImage = ((ImageView) view
                        .findViewById(R.id.avatar_image_view));
                holder.nameText = ((TextView) view
                        .findViewById(R.id.name_text_view));
                holder.contentText = ((TextView) view
                        .findViewById(R.id.content_text_view));
                // The loading line is part of the same layout and is hidden for ordinary items.
                view.findViewById(R.id.loading_text_view).setVisibility(
                        View.GONE);
                view.setTag(holder);
            } else {
                holder = (WeiboItemViewHolder) view.getTag();
            }

			avatarImg = holder.avatarImage;
			nameTxt = holder.nameText;
			contentTxt = holder.contentText;
            if (!item.user.avatarUrl.equals("")) {
                avatarImg.setVisibility(View.VISIBLE);
                // The avatar is requested as a 32dp square converted to pixels by DensityHelper,
                // with the activity's graybmp passed along.
                int image_size = DensityHelper.dipToPx(context, 32.0F);

                this.activity.imageDownload
                        .display(context, AppLogger.buildImageUrl(
                                context, item.user
                                        .avatarUrl, image_size,
                                image_size), avatarImg,
                                this.activity.graybmp, 0, 0, null, 0);

                // Click listeners are created on every bind, so a recycled row acts on its current
                // item.
                avatarImg.setOnClickListener(new WeiboAvatarClickListener(this, item));
            } else {
				avatarImg.setVisibility(View.GONE);
			}

            if (!item.user.name.equals("")) {
                nameTxt.setVisibility(View.VISIBLE);
                nameTxt.setText(item.user.name);
                nameTxt.setOnClickListener(new WeiboNameClickListener(this, item));
            } else {
				nameTxt.setVisibility(View.GONE);
			}

            // Content is shown only for a non-null, non-empty contents list; otherwise the view is
            // hidden so a recycled row drops its old text.
            if ((item.contents != null) && (item.contents.size() != 0)) {
                contentTxt.setVisibility(View.VISIBLE);

                WeiboDetailPageActivity.showContents(this.activity, item.contents, contentTxt);
            } else {
				contentTxt.setVisibility(View.GONE);
			}
        } else if (item instanceof LoadMoreItem) {
			// Built fresh on every call. Only the loading line is visible, coloured with
			// load_more_text.
			View view2 = inflater.inflate(R.layout.weibo_mainpage_unit, null);

			TextView loadingTxt = (TextView)view2.findViewById(R.id.loading_text_view);

			loadingTxt.setTextColor(activity.getResources().getColor(R.color.load_more_text));

			loadingTxt.setVisibility(View.VISIBLE);

			view2.findViewById(R.id.avatar_image_view).setVisibility(View.GONE);

			view2.findViewById(R.id.name_text_view).setVisibility(View.GONE);

			view2.findViewById(R.id.content_text_view).setVisibility(View.GONE);

			loadingTxt.setText(item.moreText);

			// A click anywhere on the row shows the progress dialog and starts the activity's
			// load-more task.
			view2.setOnClickListener(new WeiboDetailLoadListener(this));

			return view2;
		}

        return view;
	}
}
