/*
 * Binds FeedItem rows of a module page list into the module_list_item layout: an optional square
 * picture, an HTML title, and an optional summary and date. The constructor fixes the picture size
 * from the style's layoutType. getView inflates and styles a row once and keeps its child views in
 * a ViewHolder tag. It then rebinds content, background and listeners on every call. Colors come
 * from the owning ModulePageLayout's colorSchema and setBGColor, pictures go through its
 * imageDownloader, and a click either runs the item's action or opens ContentActivityGroup.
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
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.R;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.AppLogger;
import unnamed.DensityHelper;
import unnamed.FeedItem;
import unnamed.ModuleStyle;

/**
 * Adapter for image-and-text rows; every mData entry must be a FeedItem, since getView casts each
 * one.
 */
class TxtImageCItemAdapter extends BaseAdapter{

	final ModulePageLayout layout;
	private LayoutInflater mInflater;
	/**
	 * The caller's own list, stored by reference; getCount and getView read it on each call, so
	 * changes appear once the list view refreshes.
	 */
	private ArrayList mData;
	Context context;
	ModuleStyle moduleStyle;
	/**
	 * Picture side length in pixels, fixed at construction and applied to both width and height in
	 * getView.
	 */
	private int imageWidth;
	
	TxtImageCItemAdapter(ModulePageLayout layout, Context context, ArrayList data,ModuleStyle moduleStyle){
		super();
		this.layout = layout;
		mData = data;
		this.context = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.moduleStyle = moduleStyle;
		// image size depends on the module's list layout type
		switch (moduleStyle.layoutType) {
		// 96 / 3 is integer division, so type 1 gets 32 dp and type 2 gets 64 dp; type 3 and any
		// other value get 96 dp.
		case 1:
			imageWidth = DensityHelper.toPixels(this.context, 96 / 3);
			break;
		case 2:
			imageWidth = DensityHelper.toPixels(this.context, 96 / 3 * 2);
			break;
		case 3:
			imageWidth = DensityHelper.toPixels(this.context, 96);
			break;
		default:
			imageWidth = DensityHelper.toPixels(this.context, 96);
			break;
		}
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id does not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View v = null;
		final FeedItem item = (FeedItem) mData.get(position);
		ViewHolder holder;
		// A recycled row is reused only if it carries a holder; otherwise a new row is inflated
		// and styled.
		if(convertView != null && convertView.getTag() != null){
			v = convertView;
			holder = (ViewHolder) v.getTag();
		}else{

			v = mInflater.inflate(R.layout.module_list_item,null);
			holder = new ViewHolder(this);
			holder.title = (TextView)v.findViewById(R.id.InfoTitle);
			holder.imgview = (ImageView)v.findViewById(R.id.Pic);
			holder.adddate = (TextView)v.findViewById(R.id.InfoDate);
			holder.summary = (TextView)v.findViewById(R.id.InfoSummary);
			// The value setBGColor returns becomes the text color for title, summary and date.
			int textColor = layout.setBGColor(v,moduleStyle.colorStyle);
			holder.title.setTextColor(textColor);
			holder.summary.setTextColor(textColor);
			holder.adddate.setTextColor(textColor);
			// The divider is looked up and shown only for a nonzero dividerStyle; style 1 uses the
			// accent color and any other value the plain divider color.
			if(moduleStyle.dividerStyle != 0)
			{
				holder.view = v.findViewById(R.id.Divider);
				holder.view.setVisibility(View.VISIBLE);
				if(moduleStyle.dividerStyle == 1){
					holder.view.setBackgroundColor(layout.colorSchema.dividerAccent);
				}else
					holder.view.setBackgroundColor(layout.colorSchema.dividerColor);
			}
			// Only rows built in this branch get the tag, so later binds find the holder on a
			// recycled row; the text colors and divider set above stay with the reused row.
			v.setTag(holder);
		}
		// Styles 8 and 9 replace setBGColor's background with alternating colors by row parity, on
		// every bind so that a recycled row takes its new position's color; for example, position 4
		// gets the even color.
		if(moduleStyle.colorStyle > 7){
			if(moduleStyle.colorStyle == 8)
			{
				if(position%2 == 0){
					v.setBackgroundColor(layout.colorSchema.bandEven);
				}
				else
				{
					v.setBackgroundColor(layout.colorSchema.bandOdd);
				}
			}else if(moduleStyle.colorStyle == 9){
				if (position % 2 == 0){
					v.setBackgroundColor(layout.colorSchema.stripeEven);
				}					
				else{
					v.setBackgroundColor(layout.colorSchema.stripeOdd);
				}					
			}
		}
		// The right arrow is hidden on every bind, whether the row is new or recycled.
		v.findViewById(R.id.RightArrow).setVisibility(View.GONE);
		
		// An empty imageUrl hides the picture; otherwise it is shown as an imageWidth square and
		// requested at that width, with layout.graybmp passed to the downloader.
		if(!item.imageUrl.equals("")){
			holder.imgview.setVisibility(View.VISIBLE);
			// Width and height are set on every bind because a recycled row may last have shown
			// another item; the existing params object is changed in place.
			holder.imgview.getLayoutParams().width = imageWidth;
			holder.imgview.getLayoutParams().height = imageWidth;
			layout.imageDownloader.display(context, AppLogger.resizeUrl(this.context, item.imageUrl, this.imageWidth), holder.imgview, layout.graybmp, 0, 0, null, 0);
		}else{
			holder.imgview.setVisibility(View.GONE);
		}
		holder.title.setVisibility(View.VISIBLE);
		holder.title.setText(Html.fromHtml(item.title));
		if(item.summary != null && !item.summary.equals(""))
		{
			// Min lines is reset to 1 on each bind so that a recycled row whose last item had no
			// summary doesn't keep a two-line title.
			holder.title.setMinLines(1);
			holder.summary.setText(Html.fromHtml(item.summary));
			holder.summary.setVisibility(View.VISIBLE);
		}else{
			// With no summary, the title keeps a height of at least two lines.
			holder.title.setMinLines(2);
			holder.summary.setVisibility(View.GONE);
		}
		if(item.date != null && !item.date.equals("")){
			holder.adddate.setText(Html.fromHtml(item.date));
			holder.adddate.setVisibility(View.VISIBLE);
		}else {
			holder.adddate.setVisibility(View.GONE);
		}
		
		v.setClickable(true);
		// Touch only tints the background: down shows the focused color, move leaves it, and up or
		// cancel restores the style colors. Returning false lets the click listener still fire.
		v.setOnTouchListener(new View.OnTouchListener() {
			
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
		        	// The selector color set here for nonzero styles may be replaced by setBGColor
		        	// and the parity colors that follow.
		        	if (moduleStyle.colorStyle != 0) {
		        		view.setBackgroundColor(view.getResources().getColor(R.color.list_view_selector));
					}

			          // Only the background effect of setBGColor is wanted here; its returned text
			          // color is ignored.
			          layout.setBGColor(view,moduleStyle.colorStyle);
			          if(moduleStyle.colorStyle > 7){
							if(moduleStyle.colorStyle == 8)
							{
								if(position%2 == 0){
									view.setBackgroundColor(layout.colorSchema.bandEven);
								}
								else
								{
									view.setBackgroundColor(layout.colorSchema.bandOdd);
								}
							}else if(moduleStyle.colorStyle == 9){
								if (position % 2 == 0){
									view.setBackgroundColor(layout.colorSchema.stripeEven);
								}					
								else{
									view.setBackgroundColor(layout.colorSchema.stripeOdd);
								}					
							}
						}	
		        }
				return false;
			}
		});
		
		// Both listeners are replaced on every bind and capture this bind's position and item, so
		// a recycled row acts on the item it now shows.
		v.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				// Rows with no actions ignore clicks. A selected action is preferred over the
				// first; with more than one action the whole item opens in ContentActivityGroup
				// instead.
				if(item.actions == null || item.actions.size() <= 0) return;
				ActionItem ai = item.actions.get(0);
				for(int i = 0; i < item.actions.size();i++)
				{
					if(item.actions.get(i).selected == true)
					{
						ai = item.actions.get(i);
						break;
					}
				}
				// Example: actions [a, b selected] open ContentActivityGroup and b is not used; a
				// lone [a] starts a directly.
				if(item.actions.size() > 1){
					Intent intent = new Intent(context,ContentActivityGroup.class);
					// putExtra accepts only Serializable or Parcelable objects here, so FeedItem
					// is one of these.
					intent.putExtra("mitem", item);
					context.startActivity(intent);
				}else if(item.actions.size() == 1){
					if(ai != null)
						ActionIntents.startAction(context, ai);
				}
			}
		});
		
		return v;
	}
	

	/**
	 * Holds one row's child views in the row tag; view stays null unless the row's divider is shown.
	 */
	static class ViewHolder{

		TextView title;
		TextView summary;
		TextView adddate;
		ImageView imgview;
		View view;
		final TxtImageCItemAdapter adapter;

		ViewHolder(TxtImageCItemAdapter adapter) {
			this.adapter = adapter;
		}
	}
}
