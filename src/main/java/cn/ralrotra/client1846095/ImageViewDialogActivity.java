/*
 * Shows one picture as the whole screen. onCreate reads the SourceID extra, makes an ImageView
 * that keeps the picture's aspect ratio, and passes the URL built from that id to the downloader.
 * The click listener gets this activity and can read the id back through getSourceId.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ImageDownloader;
import unnamed.ImageViewDialogClickListener;

/**
 * A single picture (its URL is the SourceID extra); a tap opens it in the picture viewer.
 */
public class ImageViewDialogActivity extends Activity
{
	public ImageDownloader imageDownload = new ImageDownloader();
	String sourceId;
	ImageView imageView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		sourceId = getIntent().getStringExtra("SourceID");
		// A missing extra becomes the empty string, so buildImageUrl and getSourceId are never
		// handed null.
		if (sourceId == null) sourceId = "";
		imageView = new ImageView(this);
		imageView.setAdjustViewBounds(true);
		imageView.setOnClickListener(new ImageViewDialogClickListener(this));
		setContentView(imageView);
		imageDownload.display(this, unnamed.AppLogger.buildImageUrl(this, sourceId, 0, 0), imageView, null, 0, 0, null, 0);
	}

	public static String getSourceId(ImageViewDialogActivity a)
	{
		return a.sourceId;
	}
}
