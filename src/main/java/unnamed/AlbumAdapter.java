/*
 * Feeds the gallery one view per picture and reuses a recycled ImageView when it is given one.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client1846095.AlbumActivity;

/**
 * The album's gallery: one full-size picture per entry of the picture list (URLs, relative ones
 * are on the content server).
 */
public final class AlbumAdapter extends BaseAdapter
{
	private Context context;
	private String[] pics;
	/**
	 * A single downloader serves all views of this adapter.
	 */
	private ImageDownloader imageDownload = new ImageDownloader();

	public AlbumAdapter(AlbumActivity activity, Context context, String[] pics)
	{
		this.context = context;
		this.pics = pics;
	}

	public final int getCount()
	{
		// pics must not be null, because its length is the count.
		return pics.length;
	}

	public final Object getItem(int position)
	{
		return pics[position];
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageView view = (convertView instanceof ImageView) ? (ImageView) convertView : new ImageView(context);
		view.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		view.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// Width and height 0 ask for the picture unresized; for example, "p/1.jpg" becomes the
		// server URL followed by "/p/1.jpg".
		imageDownload.display(context, AppLogger.buildImageUrl(context, pics[position], 0, 0), view, null, 0, 0, null, 0);
		return view;
	}
}
