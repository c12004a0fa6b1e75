package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.AlbumActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.R;

/**
 * Root view of the album screen. It inflates album_layout and stores the piclist extra, the
 * gallery and the index label on the activity through its static setters. It then attaches an
 * AlbumAdapter over the picture array and a selection listener. In inner mode only the gallery
 * touch listener and the shared ContentActivityGroup menu are set up; otherwise the activity's own
 * title bar, buttons and menu bar are.
 */
public final class AlbumLayout extends RelativeLayout {
	final AlbumActivity activity;
   
    public AlbumLayout(AlbumActivity activity,Context ctx) {
        super(ctx);
        this.activity=activity;
        inflate(ctx, R.layout.album_layout, this);
        // init variables
		AlbumActivity.setInnerMode(activity, activity.getIntent().getBooleanExtra("InnerMode", false));
		// This picture array feeds both the index label and the adapter below.
		AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
		AlbumActivity.setGallery(activity, (Gallery) findViewById(R.id.album_gallery));
		AlbumActivity.setIndexText(activity, (TextView) findViewById(R.id.album_index));
		if (AlbumActivity.isInnerMode(activity))
		{
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumTouchListener(this, activity));
			// In inner mode the shared static menu bar of ContentActivityGroup is configured, not
			// the activity's own menuBar.
			ContentActivityGroup.menuBar.setlistAdapter(activity, null);
		}else{
			// init view
			activity.initView();
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);	
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.nav_back));
			activity.btn_left.setOnClickListener(new AlbumBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new AlbumMenuClickListener(this, activity));
			activity.titlebar.setOnTouchListener(new AlbumTitleTouchListener(this, activity));
			AlbumActivity.getGallery(activity).setOnTouchListener(new AlbumGalleryTouchListener(this, activity));
			activity.menuBar.setlistAdapter(activity, null);
		}
		
		// The label starts at the first picture, so 5 pictures show "1/5"; AlbumSelectionListener,
		// attached below, handles later selections.
		AlbumActivity.getIndexText(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
		
		// The adapter is set on the gallery before the selection listener is attached.
		AlbumActivity.setGalleryAdapter(activity, new AlbumAdapter(activity,activity, AlbumActivity.getPicList(activity)));
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getGalleryAdapter(activity));
		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectionListener(this, activity));
    }
}
