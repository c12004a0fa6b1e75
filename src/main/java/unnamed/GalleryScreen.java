/*
 * Builds the whole gallery screen in its constructor by creating the activity's touch-intercepting
 * root layout, a Gallery fed from the activity's content items, and the item listeners. The
 * title-bar setup and its listeners run only when the screen is not inside a group. setContentView
 * runs last, after the gallery has been added to the root.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client1846095.CListGalleryActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.component.TouchableLayout;

/**
 * Builds the gallery screen: title bar (outside a group), the gallery over the activity's
 * contents, and its listeners.
 */
public final class GalleryScreen
{
	final CListGalleryActivity activity;

	public GalleryScreen(final CListGalleryActivity activity)
	{
		this.activity = activity;
		// The screen width sizes both the swipe threshold (width/8, or 90 px on a 720 px screen)
		// and each picture (width*4/5, or 576 px).
		final int width = activity.getResources().getDisplayMetrics().widthPixels;
		activity.mainview = new TouchableLayout(activity)
		{
			private float downX;

			// While touchable (first picture shown) a swipe to the right opens the menu instead of
			// moving the gallery.
			@Override
			public boolean onInterceptTouchEvent(MotionEvent ev)
			{
				// The down x is kept so that the later move and up events can measure how far the
				// finger went.
				if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
				// Taking over a move that has gone more than width/8 to the right sends the rest
				// of the gesture to onTouchEvent, and the gallery stops scrolling.
				return isTouchable() && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - downX > width / 8;
			}

			@Override
			public boolean onTouchEvent(MotionEvent ev)
			{
				// A plain tap beside the gallery is no swipe.
				if (isTouchable() && ev.getAction() == MotionEvent.ACTION_UP && ev.getX() - downX > width / 8) activity.menuBar.show();
				// Returning true keeps receiving the gesture through its up event.
				return true;
			}
		};
		activity.gallery = new Gallery(activity);
		activity.gallery.setSpacing(8);
		activity.gallery.setAdapter(new BaseAdapter()
		{
			public int getCount()
			{
				// Reads the activity's list on every call, so the count follows changes to that
				// list.
				return CListGalleryActivity.getContentItems(activity).size();
			}

			public Object getItem(int i)
			{
				return CListGalleryActivity.getContentItems(activity).get(i);
			}

			public long getItemId(int i)
			{
				return i;
			}

			public View getView(int position, View convertView, ViewGroup parent)
			{
				// Reuses a recycled ImageView when one is given.
				ImageView img = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
				img.setLayoutParams(new Gallery.LayoutParams(width * 4 / 5, ViewGroup.LayoutParams.MATCH_PARENT));
				img.setScaleType(ImageView.ScaleType.FIT_CENTER);
				ContentItem item = CListGalleryActivity.getContentItems(activity).get(position);
				// Asks for an image sized to the picture's width, so a 720 px screen requests 576
				// px.
				activity.imageDownload.display(activity, AppLogger.resizeUrl(activity, item.image, width * 4 / 5), img, null, 0, 0, null, 0);
				return img;
			}
		});
		activity.gallery.setOnItemClickListener(new GalleryItemClickListener(this, activity));
		activity.gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this, activity));
		activity.mainview.addView(activity.gallery);
		if (!activity.inGroup)
		{
			// initView must run before btn_left, btn_menu and titlebar are used below.
			activity.initView();
			activity.btn_left.setImageDrawable(activity.getResources().getDrawable(R.drawable.back));
			activity.btn_left.setOnClickListener(new GalleryBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new GalleryMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new GalleryMenuTouchListener(this, activity));
			activity.gallery.setOnTouchListener(new GalleryTouchListener(this, activity));
		}
		activity.setContentView(activity.mainview);
	}
}
