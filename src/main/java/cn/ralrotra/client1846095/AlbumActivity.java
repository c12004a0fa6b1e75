/*
 * Holds the album screen's state in private fields reached through static getters and setters,
 * while AlbumLayout builds the views with this activity as context and owner. The fields stay
 * null, and innerMode stays false, until a caller sets them. The gallery, index text, picture list
 * and adapter can therefore be read only after they have been stored.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;

/**
 * Album: the pictures of the "piclist" extra in a gallery, with the index of the shown one.
 */
public class AlbumActivity extends BaseActivity
{
	private boolean innerMode;
	private String[] picList;
	private Gallery gallery;
	private TextView indexText;
	private AlbumAdapter galleryAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The whole UI comes from AlbumLayout; this class only keeps the references handed back
		// through the setters.
		setContentView(new AlbumLayout(this, this));
	}

	public static boolean isInnerMode(AlbumActivity activity)
	{
		return activity.innerMode;
	}

	public static void setInnerMode(AlbumActivity activity, boolean innerMode)
	{
		activity.innerMode = innerMode;
	}

	public static String[] getPicList(AlbumActivity activity)
	{
		return activity.picList;
	}

	public static void setPicList(AlbumActivity activity, String[] picList)
	{
		activity.picList = picList;
	}

	public static Gallery getGallery(AlbumActivity activity)
	{
		return activity.gallery;
	}

	public static void setGallery(AlbumActivity activity, Gallery gallery)
	{
		activity.gallery = gallery;
	}

	public static TextView getIndexText(AlbumActivity activity)
	{
		return activity.indexText;
	}

	public static void setIndexText(AlbumActivity activity, TextView indexText)
	{
		activity.indexText = indexText;
	}

	/**
	 * The adapter is returned as a SpinnerAdapter, the type Gallery.setAdapter accepts.
	 */
	public static SpinnerAdapter getGalleryAdapter(AlbumActivity activity)
	{
		return activity.galleryAdapter;
	}

	public static void setGalleryAdapter(AlbumActivity activity, AlbumAdapter adapter)
	{
		activity.galleryAdapter = adapter;
	}
}
