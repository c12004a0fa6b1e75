/*
 * Builds the rows of a wall list from FeedItems, choosing one of four row kinds by item type.
 * Three kinds share the module_list_item layout and differ only in which text views they show. The
 * weibo kind uses module_wall_weibo with author, post text, counts, a picture and an optional
 * quoted post. getView fills the row, applies the ModulePageLayout's background and text colors,
 * and attaches fresh touch and click listeners. Pictures load through the layout's imageDownloader
 * as square URLs; tapping a picture opens ImageViewDialogActivity, and tapping the row runs the
 * item's action.
 */
package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.ImageViewDialogActivity;
import cn.ralrotra.client1846095.R;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.AppLogger;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of the weibo wall. Each FeedItem's type picks its row: 0 plain (picture and title),
 * 1 forum (picture, title, text, date), 2 shop (picture, title, summary), 3 weibo post.
 */
class WeiboWallAdapter extends BaseAdapter
{
	final ModulePageLayout layout;
	final Context context;
	final ModuleStyle moduleStyle;
	/**
	 * The caller's list, read on each call; every entry must be a FeedItem, since getItemViewType
	 * and getView cast it.
	 */
	private final ArrayList mData;
	private final LayoutInflater mInflater;

	WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList data, ModuleStyle moduleStyle)
	{
		this.layout = layout;
		this.context = context;
		this.mData = data;
		this.moduleStyle = moduleStyle;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount()
	{
		return mData.size();
	}

	@Override
	public Object getItem(int position)
	{
		return mData.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public int getViewTypeCount()
	{
		// Must cover every value getItemViewType returns, 0 to 3, so that the list recycles a row
		// only between items of the same kind.
		return 4;
	}

	@Override
	public int getItemViewType(int position)
	{
		int type = ((FeedItem)mData.get(position)).type;
		// Unknown types fall back to the plain row; for example, type 7 or -1 gives 0.
		return type >= 0 && type < 4 ? type : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FeedItem item = (FeedItem)mData.get(position);
		int type = getItemViewType(position);
		// The list hands back a convertView of the same view type only, so a non-null one already
		// has the layout this type needs.
		View v = convertView;
		if (type == 3)
			v = weiboRow(item, v);
		else
		{
			if (v == null)
			{
				v = mInflater.inflate(R.layout.module_list_item, null);
				// The arrow is hidden only when the row is inflated; a reused row keeps that
				// state.
				v.findViewById(R.id.RightArrow).setVisibility(View.GONE);
			}
			ImageView image = (ImageView)v.findViewById(R.id.Pic);
			TextView title = (TextView)v.findViewById(R.id.InfoTitle);
			TextView summary = (TextView)v.findViewById(R.id.InfoSummary);
			TextView date = (TextView)v.findViewById(R.id.InfoDate);
			if (type == 1)
			{
				// A new holder is made and tagged on every bind, even for a reused row, and the
				// views are looked up again each time.
				forumViewHolder h = new forumViewHolder(this);
				h.image = image;
				h.title = title;
				h.content = summary;
				h.date = date;
				// Forum rows show the detail's text when a detail exists and the summary
				// otherwise; show hides the view when the chosen text is null or empty.
				show(h.content, item.detail != null ? item.detail.text : item.summary);
				show(h.date, item.date);
				v.setTag(h);
			}
			else if (type == 2)
			{
				taobaoViewHolder h = new taobaoViewHolder(this);
				h.image = image;
				h.title = title;
				h.summary = summary;
				show(h.summary, item.summary);
				date.setVisibility(View.GONE);
				v.setTag(h);
			}
			else
			{
				defaultViewHolder h = new defaultViewHolder(this);
				h.image = image;
				h.title = title;
				summary.setVisibility(View.GONE);
				date.setVisibility(View.GONE);
				v.setTag(h);
			}
			title.setText(Html.fromHtml(item.title));
			// Loads a 96 dp square, or hides the picture when imageUrl is null or empty; the next
			// line sets or clears the click listener every time, so no earlier item's handler
			// survives on a recycled row.
			picture(image, item.imageUrl, 96);
			// A picture of the post opens at its thumbnail.
			image.setOnClickListener(item.detail != null && item.detail.media != null ? new ThumbnailClickListener(this, item) : null);
		}
		// The color setBGColor returns becomes, further down, the text color for every TextView in
		// the row.
		int color = layout.setBGColor(v, moduleStyle.colorStyle);
		// Styles 8 and 9 override the background by row parity; for example, position 3 under
		// style 9 gets stripeOdd.
		if (moduleStyle.colorStyle == 8)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.bandEven : layout.colorSchema.bandOdd);
		else if (moduleStyle.colorStyle == 9)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.stripeEven : layout.colorSchema.stripeOdd);
		// Style 0 keeps the layout's own text colors; tint walks the whole view tree, nested
		// groups included.
		if (moduleStyle.colorStyle != 0 && v instanceof ViewGroup)
			tint((ViewGroup)v, color);
		// New listeners replace the old ones on each bind, so they refer to this position and
		// item.
		v.setOnTouchListener(new RowTouchListener(this, position));
		v.setOnClickListener(new RowClickListener(this, item));
		return v;
	}

	private View weiboRow(FeedItem item, View v)
	{
		if (v == null)
			v = mInflater.inflate(R.layout.module_wall_weibo, null);
		// The holder is rebuilt and re-tagged on every bind, repeating the lookup of all eleven
		// views.
		weiboViewHolder h = new weiboViewHolder(this);
		h.Avatar = (ImageView)v.findViewById(R.id.wall_avatar);
		h.Name = (TextView)v.findViewById(R.id.wall_name);
		h.CreateTime = (TextView)v.findViewById(R.id.wall_time);
		h.Content = (TextView)v.findViewById(R.id.wall_content);
		h.Picture = (ImageView)v.findViewById(R.id.wall_picture);
		h.reTweetlayout = (RelativeLayout)v.findViewById(R.id.wall_quoted);
		h.reTweetName = (TextView)v.findViewById(R.id.wall_quoted_name);
		h.reTweetContent = (TextView)v.findViewById(R.id.wall_quoted_content);
		h.reTweetPicture = (ImageView)v.findViewById(R.id.wall_quoted_picture);
		h.CommentNumber = (TextView)v.findViewById(R.id.wall_comments);
		h.ForwardNumber = (TextView)v.findViewById(R.id.wall_forwards);
		v.setTag(h);
		// With no detail, a newly built Detail is read instead; name and text fall back to
		// item.title and item.summary whenever they are empty.
		FeedItem.Detail d = item.detail != null ? item.detail : new FeedItem.Detail();
		h.Name.setText(d.name.length() > 0 ? d.name : item.title);
		h.CreateTime.setText(item.date);
		h.Content.setText(Html.fromHtml(d.text.length() > 0 ? d.text : item.summary));
		h.CommentNumber.setText(String.valueOf(d.comments));
		h.ForwardNumber.setText(String.valueOf(d.forwards));
		// The avatar is a 48 dp square, hidden when its URL is null or empty.
		picture(h.Avatar, d.avatar, 48);
		// The post's picture opens large; it needs the large one to be given.
		if (d.media != null && d.media.large != null)
		{
			// A 160 dp thumbnail is shown, but the click opens the large URL.
			picture(h.Picture, d.media.thumbnail, 160);
			h.Picture.setOnClickListener(new PictureClickListener(this, item));
		}
		else
			h.Picture.setVisibility(View.GONE);
		if (d.quoted != null)
		{
			// Made visible explicitly, since a recycled row may have hidden it for an earlier item
			// that had no quote.
			h.reTweetlayout.setVisibility(View.VISIBLE);
			h.reTweetName.setText(d.quoted.name);
			h.reTweetContent.setText(Html.fromHtml(d.quoted.text));
			// A non-empty sourceId is both loaded as a 120 dp square and passed to the viewer on
			// click.
			if (d.quoted.sourceId.length() > 0)
			{
				picture(h.reTweetPicture, d.quoted.sourceId, 120);
				h.reTweetPicture.setOnClickListener(new QuotedPictureClickListener(this, item));
			}
			else
				h.reTweetPicture.setVisibility(View.GONE);
		}
		else
			h.reTweetlayout.setVisibility(View.GONE);
		return v;
	}

	/**
	 * Hides the view for a null or empty URL. Otherwise it makes the view visible again, since a
	 * recycled view may be hidden, and loads the URL squared to dip through the layout's
	 * downloader with graybmp.
	 */
	private void picture(ImageView view, String url, int dip)
	{
		if (url == null || url.length() == 0)
		{
			view.setVisibility(View.GONE);
			return;
		}
		view.setVisibility(View.VISIBLE);
		layout.imageDownloader.display(context, AppLogger.squareImageUrl(context, url, dip), view, layout.graybmp, 0, 0, null, 0);
	}

	/**
	 * Hides the view for null or empty text, otherwise shows the text parsed as HTML and makes the
	 * view visible again.
	 */
	private static void show(TextView view, String text)
	{
		if (text == null || text.length() == 0)
			view.setVisibility(View.GONE);
		else
		{
			view.setVisibility(View.VISIBLE);
			view.setText(Html.fromHtml(text));
		}
	}

	/**
	 * Sets color on every TextView under group at any depth, reaching nested layouts by recursion;
	 * other views are left unchanged.
	 */
	private static void tint(ViewGroup group, int color)
	{
		for (int i = 0; i < group.getChildCount(); i++)
		{
			View c = group.getChildAt(i);
			if (c instanceof TextView)
				((TextView)c).setTextColor(color);
			else if (c instanceof ViewGroup)
				tint((ViewGroup)c, color);
		}
	}

	/**
	 * Holds one row's image and title views for reuse.
	 */
	static class defaultViewHolder{

		ImageView image;
		TextView title;
		final WeiboWallAdapter adapter;

		defaultViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Holds one row's image, title, content and date views for reuse.
	 */
	static class forumViewHolder{
		ImageView image;
		TextView title;
		TextView content;
		TextView date;
		final WeiboWallAdapter adapter;

		forumViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Holds one row's image, title and summary views for reuse.
	 */
	static class taobaoViewHolder{

		ImageView image;
		TextView title;
		TextView summary;
		final WeiboWallAdapter adapter;

		taobaoViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Holds one row's name, content, time, counts, pictures and the separate reTweet group of views
	 * for reuse.
	 */
	static class weiboViewHolder{
		TextView Name;
		TextView Content;
		TextView CreateTime;
		TextView CommentNumber;
		TextView ForwardNumber;
		ImageView Picture;
		ImageView Avatar;
		RelativeLayout reTweetlayout;
		TextView reTweetName;
		TextView reTweetContent;
		ImageView reTweetPicture;
		final WeiboWallAdapter adapter;

		weiboViewHolder(WeiboWallAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Opens ImageViewDialogActivity with the large media URL as SourceID; item.detail, media and large
	 * must be non-null at click time.
	 */
	static class PictureClickListener implements View.OnClickListener {

		final WeiboWallAdapter adapter;
		final FeedItem item;

		PictureClickListener(WeiboWallAdapter adapter, FeedItem item) {
			this .adapter = adapter;
			this.item = item;

		}

		@Override
		public   void   onClick(View   v)   {
			Intent i = new Intent(adapter.context, ImageViewDialogActivity.class);
			i.putExtra("SourceID", item.detail.media.large.url);
			adapter.context.startActivity(i);
		}
	}

	/**
	 * Opens ImageViewDialogActivity with the media thumbnail as SourceID; item.detail and its media
	 * must be non-null at click time.
	 */
	static class ThumbnailClickListener implements View.OnClickListener {

		final WeiboWallAdapter adapter;
		final FeedItem item;

		ThumbnailClickListener(WeiboWallAdapter adapter, FeedItem item) {
			this .adapter = adapter;
			this.item = item;

		}

		@Override
		public   void   onClick(View   v)   {
			Intent i = new Intent(adapter.context, ImageViewDialogActivity.class);
			i.putExtra("SourceID", item.detail.media.thumbnail);
			adapter.context.startActivity(i);
		}
	}

	/**
	 * Opens ImageViewDialogActivity with the quoted sourceId as SourceID; item.detail and its quoted
	 * field must be non-null at click time.
	 */
	static class QuotedPictureClickListener implements View.OnClickListener {

		final WeiboWallAdapter adapter;
		final FeedItem item;

		QuotedPictureClickListener(WeiboWallAdapter adapter, FeedItem item) {
			this .adapter = adapter;
			this.item = item;

		}

		@Override
		public   void   onClick(View   v)   {
			Intent i = new Intent(adapter.context, ImageViewDialogActivity.class);
			i.putExtra("SourceID", item.detail.quoted.sourceId);
			adapter.context.startActivity(i);
		}
	}

	/**
	 * Touch feedback for the row at pos: focused color on down, unchanged on move, style colors
	 * restored on up or cancel.
	 */
	static class RowTouchListener implements View.OnTouchListener{
		final WeiboWallAdapter adapter;
		final int pos;
		RowTouchListener(WeiboWallAdapter adapter, int position)
		{
			this.adapter = adapter;
			// Captured at bind time; a recycled row gets a new listener that carries its new
			// position.
			this.pos = position;
		}
		@Override
		public boolean onTouch(View view, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN)
			{
				view.setBackgroundColor(view.getResources().getColor(R.color.focused));
			}
			else if (event.getAction() == MotionEvent.ACTION_MOVE) {

			}
			else
			{
				if (adapter.moduleStyle.colorStyle != 0) {
					view.setBackgroundColor(view.getResources().getColor(R.color.list_view_selector));
				}

				// Restores the style background; for styles 8 and 9, the parity color below then
				// replaces it.
				adapter.layout.setBGColor(view,adapter.moduleStyle.colorStyle);
				if(adapter.moduleStyle.colorStyle > 7){
					if(adapter.moduleStyle.colorStyle == 8)
					{
						// pos only chooses the even or odd color for styles 8 and 9.
						if(pos%2 == 0){
							view.setBackgroundColor(adapter.layout.colorSchema.bandEven);
						}
						else
						{
							view.setBackgroundColor(adapter.layout.colorSchema.bandOdd);
						}
					}else if(adapter.moduleStyle.colorStyle == 9){
						if (pos % 2 == 0){
							view.setBackgroundColor(adapter.layout.colorSchema.stripeEven);
						}
						else{
							view.setBackgroundColor(adapter.layout.colorSchema.stripeOdd);
						}
					}
				}
			}
			// Returning false leaves the event unconsumed, so the row's click handling still runs.
			return false;
		}

	}

	/**
	 * No actions does nothing, one action starts directly, and more than one opens
	 * ContentActivityGroup with the whole item.
	 */
	static class RowClickListener implements View.OnClickListener{
		final WeiboWallAdapter adapter;
		final FeedItem item;

		RowClickListener(WeiboWallAdapter adapter, FeedItem item) {
			this.adapter = adapter;
			this.item = item;
		}

		@Override
		public void onClick(View view) {
			if(item.actions == null || item.actions.size() <= 0) return;
			// The selected action wins over the first one, but it is only used in the single-action
			// case.
			ActionItem ai = item.actions.get(0);
			for(int i = 0; i < item.actions.size();i++)
			{
				if(item.actions.get(i).selected == true)
				{
					ai = item.actions.get(i);
					break;
				}
			}
			// Example: two actions open ContentActivityGroup whichever is selected; a single
			// action starts through ActionIntents.
			if(item.actions.size() > 1){
				Intent intent = new Intent(adapter.context,ContentActivityGroup.class);
				// putExtra accepts only Serializable or Parcelable objects here, so FeedItem is
				// one of these.
				intent.putExtra("mitem", item);
				adapter.context.startActivity(intent);
			}else if(item.actions.size() == 1){
				if(ai != null)
					ActionIntents.startAction(adapter.context, ai);
			}
		}

	}
}
