package cn.ralrotra.client1846095.modulepage;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1846095.R;

import unnamed.AppLogger;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Rows of the weibo wall. Each FeedItem's type picks its row: 0 plain (picture and title),
 * 1 forum (picture, title, text, date), 2 shop (picture, title, summary), 3 weibo post.
 */
class ModulePageLayout$WeiboWallAdapter extends BaseAdapter
{
	final ModulePageLayout layout;
	final Context context;
	final ModuleStyle moduleStyle;
	private final ArrayList mData;
	private final LayoutInflater mInflater;

	ModulePageLayout$WeiboWallAdapter(ModulePageLayout layout, Context context, ArrayList data, ModuleStyle moduleStyle)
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
		return 4;
	}

	@Override
	public int getItemViewType(int position)
	{
		int type = ((FeedItem)mData.get(position)).type;
		return type >= 0 && type < 4 ? type : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		FeedItem item = (FeedItem)mData.get(position);
		int type = getItemViewType(position);
		View v = convertView;
		if (type == 3)
			v = weiboRow(item, v);
		else
		{
			if (v == null)
			{
				v = mInflater.inflate(R.layout.module_list_item, null);
				v.findViewById(R.id.RightArrow).setVisibility(View.GONE);
			}
			ImageView image = (ImageView)v.findViewById(R.id.Pic);
			TextView title = (TextView)v.findViewById(R.id.InfoTitle);
			TextView summary = (TextView)v.findViewById(R.id.InfoSummary);
			TextView date = (TextView)v.findViewById(R.id.InfoDate);
			if (type == 1)
			{
				ModulePageLayout$WeiboWallAdapter$forumViewHolder h = new ModulePageLayout$WeiboWallAdapter$forumViewHolder(this);
				h.image = image;
				h.title = title;
				h.content = summary;
				h.date = date;
				show(h.content, item.detail != null ? item.detail.text : item.summary);
				show(h.date, item.date);
				v.setTag(h);
			}
			else if (type == 2)
			{
				ModulePageLayout$WeiboWallAdapter$taobaoViewHolder h = new ModulePageLayout$WeiboWallAdapter$taobaoViewHolder(this);
				h.image = image;
				h.title = title;
				h.summary = summary;
				show(h.summary, item.summary);
				date.setVisibility(View.GONE);
				v.setTag(h);
			}
			else
			{
				ModulePageLayout$WeiboWallAdapter$defaultViewHolder h = new ModulePageLayout$WeiboWallAdapter$defaultViewHolder(this);
				h.image = image;
				h.title = title;
				summary.setVisibility(View.GONE);
				date.setVisibility(View.GONE);
				v.setTag(h);
			}
			title.setText(Html.fromHtml(item.title));
			picture(image, item.imageUrl, 96);
			// A picture of the post opens at its thumbnail.
			image.setOnClickListener(item.detail != null && item.detail.media != null ? new MyListener2(this, item) : null);
		}
		int color = layout.setBGColor(v, moduleStyle.colorStyle);
		if (moduleStyle.colorStyle == 8)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.bandEven : layout.colorSchema.bandOdd);
		else if (moduleStyle.colorStyle == 9)
			v.setBackgroundColor(position % 2 == 0 ? layout.colorSchema.stripeEven : layout.colorSchema.stripeOdd);
		if (moduleStyle.colorStyle != 0 && v instanceof ViewGroup)
			tint((ViewGroup)v, color);
		v.setOnTouchListener(new MyLisstener4(this, position));
		v.setOnClickListener(new MyLisstener(this, item));
		return v;
	}

	private View weiboRow(FeedItem item, View v)
	{
		if (v == null)
			v = mInflater.inflate(R.layout.module_wall_weibo, null);
		ModulePageLayout$WeiboWallAdapter$weiboViewHolder h = new ModulePageLayout$WeiboWallAdapter$weiboViewHolder(this);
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
		FeedItem.Detail d = item.detail != null ? item.detail : new FeedItem.Detail();
		h.Name.setText(d.name.length() > 0 ? d.name : item.title);
		h.CreateTime.setText(item.date);
		h.Content.setText(Html.fromHtml(d.text.length() > 0 ? d.text : item.summary));
		h.CommentNumber.setText(String.valueOf(d.comments));
		h.ForwardNumber.setText(String.valueOf(d.forwards));
		picture(h.Avatar, d.avatar, 48);
		// The post's picture opens large; it needs the large one to be given.
		if (d.media != null && d.media.large != null)
		{
			picture(h.Picture, d.media.thumbnail, 160);
			h.Picture.setOnClickListener(new MyListener(this, item));
		}
		else
			h.Picture.setVisibility(View.GONE);
		if (d.quoted != null)
		{
			h.reTweetlayout.setVisibility(View.VISIBLE);
			h.reTweetName.setText(d.quoted.name);
			h.reTweetContent.setText(Html.fromHtml(d.quoted.text));
			if (d.quoted.sourceId.length() > 0)
			{
				picture(h.reTweetPicture, d.quoted.sourceId, 120);
				h.reTweetPicture.setOnClickListener(new MyListener3(this, item));
			}
			else
				h.reTweetPicture.setVisibility(View.GONE);
		}
		else
			h.reTweetlayout.setVisibility(View.GONE);
		return v;
	}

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
}
