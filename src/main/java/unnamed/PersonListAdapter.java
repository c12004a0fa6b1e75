/*
 * List adapter that renders PersonItem entries for PersonDetailPageActivity. getView reuses a row
 * only when its tag is a PersonViewHolder; otherwise it inflates personitem_layout and caches the
 * child views in a new holder. Each text or image field is shown only when it is non-empty, and
 * images load through the activity's imageDownload with its gray placeholder. A row shows either
 * the item's own large image or, when that is absent, an optional summary block built from the
 * item's PersonDetail.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.R;

import java.util.ArrayList;

public final class PersonListAdapter extends BaseAdapter {
	Context 			context;
    private LayoutInflater 	inflater;
    private ArrayList 		items;
    private PersonDetailPageActivity activity;
    
    PersonListAdapter(PersonDetailPageActivity activity, Context c, ArrayList items) {
        super();
        this.activity = activity;
        this.items = items;
        context = c;
        inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    public final int getCount() {
		return items.size();
	}
    
    public final Object getItem(int position) {
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// When the item is null, nothing is bound and convertView is returned unchanged.
		PersonItem item = (PersonItem)items.get(position);
		View view = convertView;
		if (item != null) {
	        PersonViewHolder holder;
	        // A null convertView means no recycled row is available, so the views are inflated,
	        // looked up once and stored in the row's tag.
	        if (convertView == null) {
	        	holder = new PersonViewHolder(this);
	        	view = inflater.inflate(R.layout.personitem_layout, null);
	        	holder.photo = (ImageView)view.findViewById(R.id.photo);
	        	holder.name = (TextView)view.findViewById(R.id.name);
	        	holder.title = (TextView)view.findViewById(R.id.title);
	        	holder.image = (ImageView)view.findViewById(R.id.summaryPhoto);
	        	holder.summaryView = (RelativeLayout)view.findViewById(R.id.summaryView);
	            holder.summaryTitle = (TextView)view.findViewById(R.id.summaryTitle);
	            holder.summaryDesc = (TextView)view.findViewById(R.id.summaryDesc);
	            holder.summaryImage = (ImageView)view.findViewById(R.id.summaryThumbnail);
	            holder.info = (TextView)view.findViewById(R.id.infolabel);
	            holder.viewCount = (TextView)view.findViewById(R.id.sourcename);
	            holder.likeCount = (TextView)view.findViewById(R.id.lastmodifiedtime);
	            view.setTag(holder);
	        } else {
	        	// A recycled view whose tag is missing or of another type cannot supply a holder,
	        	// so a new row is inflated instead of reusing it.
	        	if (convertView.getTag() == null || !(convertView.getTag() instanceof PersonViewHolder)) {
	        		holder = new PersonViewHolder(this);
		        	view = inflater.inflate(R.layout.personitem_layout, null);
		        	holder.photo = (ImageView)view.findViewById(R.id.photo);
		        	holder.name = (TextView)view.findViewById(R.id.name);
		        	holder.title = (TextView)view.findViewById(R.id.title);
		        	holder.image = (ImageView)view.findViewById(R.id.summaryPhoto);
		        	holder.summaryView = (RelativeLayout)view.findViewById(R.id.summaryView);
		            holder.summaryTitle = (TextView)view.findViewById(R.id.summaryTitle);
		            holder.summaryDesc = (TextView)view.findViewById(R.id.summaryDesc);
		            holder.summaryImage = (ImageView)view.findViewById(R.id.summaryThumbnail);
		            holder.info = (TextView)view.findViewById(R.id.infolabel);
		            holder.viewCount = (TextView)view.findViewById(R.id.sourcename);
		            holder.likeCount = (TextView)view.findViewById(R.id.lastmodifiedtime);
		            view.setTag(holder);
	        	}
	        	else {
	        		// Reusing the holder skips the findViewById lookups; each field is rebound or
	        		// hidden below, so content left from the previous item does not show.
	        		holder = (PersonViewHolder)convertView.getTag();
	        	}
	        }
	        // Item fields must be non-null because equals is called on each of them.
	        if (!item.photo.equals("")) {
	        	holder.photo.setVisibility(View.VISIBLE);
	        	// The same pixel value from dipToPx is passed as both width and height, so the
	        	// thumbnail is requested square.
	        	int px = DensityHelper.dipToPx(context, 32.0F);
	        	activity.imageDownload.display(context, AppLogger.getThumbnailUrl(context, item.photo, px, px), holder.photo, activity.graybmp, 0, 0, null, 0);
	        }
	        else {
	        	holder.photo.setVisibility(View.GONE);
	        }
	        if (!item.name.equals("")) {
	        	holder.name.setVisibility(View.VISIBLE);
	        	holder.name.setText(item.name);
	        }
	        else {
	        	holder.name.setVisibility(View.GONE);
	        }
	        if (!item.title.equals("")) {
	        	holder.title.setVisibility(View.VISIBLE);
	        	holder.title.setText(item.title);
	        }
	        else {
	        	holder.title.setVisibility(View.GONE);
	        }
	        // The item's own image takes priority: when it is set, the summary block is hidden and
	        // tapping the image opens it in ImageViewDialogActivity.
	        if (!item.image.equals("")) {
	        	holder.image.setVisibility(View.VISIBLE);
	        	holder.summaryView.setVisibility(View.GONE);
				int px = DensityHelper.dipToPx(context, 150.0F);
				activity.imageDownload.display(context, AppLogger.getThumbnailUrl(context, item.image, px, px), holder.image, activity.graybmp, 0, 0, null, 0);
	        	holder.image.setOnClickListener(new PersonImageClickListener(this, item));
	        }
	        else {
	        	// Without an image, the summary block appears only if the item has a PersonDetail;
	        	// with neither, both image areas are gone.
	        	if (item.detail == null) {
	        		holder.summaryView.setVisibility(View.GONE);
		        	holder.image.setVisibility(View.GONE);
	        	}
	        	else {
	        		holder.summaryView.setVisibility(View.VISIBLE);
		        	holder.image.setVisibility(View.GONE);
		        	if (item.detail != null) {
		    			PersonDetail detail = item.detail;
		    			if (!detail.title.equals("")) {
		    				holder.summaryTitle.setVisibility(View.VISIBLE);
		    				holder.summaryTitle.setText(detail.title);
		    			}
		    			else {
		    				holder.summaryTitle.setVisibility(View.GONE);
		    			}
		    			if (!detail.description.equals("")) {
		    				holder.summaryDesc.setVisibility(View.VISIBLE);
		    				holder.summaryDesc.setText(detail.description);
		    			}
		    			else {
		    				holder.summaryDesc.setVisibility(View.GONE);
		    			}
		    			if (!detail.image.equals("")) {
		    				holder.summaryImage.setVisibility(View.VISIBLE);
		    				int px = DensityHelper.dipToPx(context, 150.0F);
		    				activity.imageDownload.display(context, AppLogger.getThumbnailUrl(context, detail.image, px, px), holder.summaryImage, activity.graybmp, 0, 0, null, 0);
		    				// Tapping the summary thumbnail opens the detail's image through
		    				// HeaderImageClickListener.
		    				holder.summaryImage.setOnClickListener(new HeaderImageClickListener(this, detail));
		    			}
		    			else {
		    				holder.summaryImage.setVisibility(View.GONE);
		    			}
		    			// Counts are appended straight after the label strings, e.g. the label
		    			// followed by 12, with no separator added.
		    			holder.viewCount.setText(activity.getString(R.string.viewcount) + detail.viewCount);
		    			holder.likeCount.setText(activity.getString(R.string.likecount) + detail.likeCount);
		    		}
	        	}
	        }
	        if (!item.info.equals("")) {
	        	holder.info.setVisibility(View.VISIBLE);
	        	holder.info.setText(item.info);
	        }
	        else {
	        	holder.info.setVisibility(View.GONE);
	        }
			// New touch and click listeners are attached on every bind, so a reused row always
			// acts on its current item rather than the one it showed before.
			view.setOnTouchListener(new PersonItemTouchListener(this));
			// The background color is set on every bind, so recycled rows get menu_background
			// again.
			view.setBackgroundColor(view.getResources().getColor(R.color.menu_background));
			view.setClickable(true);
			view.setOnClickListener(new PersonItemClickListener(this, item));
		}
        return view;
	}
}
