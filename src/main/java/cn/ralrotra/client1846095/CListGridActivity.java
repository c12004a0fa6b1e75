/*
 * Shows a channel in a three-column grid and loads it page by page. onCreate builds the grid,
 * wraps it with the title bar unless it is inside a group, shows a progress dialog and starts
 * GridLoadTask. The scroll listener starts the same task for the next page with clearOnLoad false,
 * and switchChannel restarts from page 1 with clearOnLoad true. contentItems, folderItems,
 * channels and the paging fields are the state the load task and the static accessors share.
 */
package cn.ralrotra.client1846095;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ContentList;
import unnamed.GridLoadTask;
import unnamed.ImageDownloader;

/**
 * A channel as a grid of thumbnails (uiControl 1): its contents, or its folders when it has no
 * contents. The menu lists the channels; scrolling to the end loads the next page.
 */
public class CListGridActivity extends BaseActivity
{
	public ActionItem channel;
	public int currentPage = 1;
	public int pageCount = 1;
	public ContentList data;
	public boolean forceRefresh;
	public boolean loading;
	public boolean inGroup;
	/**
	 * One third of the screen width, matching the three columns; e.g. 360 px on a 1080 px screen.
	 */
	public int cellSize;
	public GridView gridView;
	public ProgressDialog progressDialog;
	public ImageDownloader imageDownload = new ImageDownloader();
	public Bitmap graybmp;
	/** The empty-result or error notice that is open, if any. */
	public AlertDialog statusDialog;
	/**
	 * Final, so getContentItems and getFolderItems always return the same list objects.
	 */
	private final ArrayList contentItems = new ArrayList();
	private final ArrayList folderItems = new ArrayList();
	/**
	 * Replaced as a whole by showChannels; getSelectedChannel searches it.
	 */
	private ArrayList<ActionItem> channels = new ArrayList<ActionItem>();
	private boolean clearOnLoad;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		channel = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (channel == null) channel = new ActionItem();
		inGroup = getIntent().getBooleanExtra("InnerMode", false);
		cellSize = getResources().getDisplayMetrics().widthPixels / 3;
		gridView = new GridView(this);
		gridView.setNumColumns(3);
		gridView.setOnScrollListener(new AbsListView.OnScrollListener()
		{
			public void onScrollStateChanged(AbsListView view, int state)
			{
			}

			public void onScroll(AbsListView view, int first, int visible, int total)
			{
				// The last cell of a list longer than the screen is in sight: the next page is appended.
				// loading is set here, as the scroll events that follow come before the load starts.
				if (visible < total && first + visible >= total && currentPage < pageCount && !loading)
				{
					loading = true;
					clearOnLoad = false;
					// Example: 30 cells with 12 in view from index 18 meet the end test. On page 2
					// of 3 this moves to page 3, whose items are appended because clearOnLoad is
					// false.
					currentPage++;
					progressDialog.show();
					new Thread(getLoadTask(CListGridActivity.this)).start();
				}
			}
		});
		if (!inGroup)
		{
			// initView runs before setContentView, so BaseActivity wraps the grid under the title
			// bar.
			initView();
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		}
		setContentView(gridView);
		// Created after setContentView and before the first load; onScroll and switchChannel show
		// this same dialog.
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getString(R.string.loading));
		// The back key can dismiss it; the loading thread is not stopped by that.
		progressDialog.setCancelable(true);
		progressDialog.show();
		new Thread(getLoadTask(this)).start();
	}

	public static Runnable getLoadTask(CListGridActivity a)
	{
		return new GridLoadTask(a);
	}

	public static ArrayList getContentItems(CListGridActivity a)
	{
		return a.contentItems;
	}

	public static ArrayList getFolderItems(CListGridActivity a)
	{
		return a.folderItems;
	}

	public static boolean isClearOnLoad(CListGridActivity a)
	{
		return a.clearOnLoad;
	}

	public static void setClearOnLoad(CListGridActivity a, boolean clear)
	{
		a.clearOnLoad = clear;
	}

	/** Leaving the grid (or changing what it shows) closes the menu. */
	public static void beforeNavigate(CListGridActivity a)
	{
		a.menuBar.hide();
	}

	/** The first answer of a channel gives the menu its channels. */
	public void showChannels(Object list)
	{
		// null becomes an empty list, so getSelectedChannel then returns -1.
		channels = list == null ? new ArrayList<ActionItem>() : (ArrayList<ActionItem>) list;
	}

	/** Later pages keep the menu's channels unless the server sends others. */
	public static void refreshChannels(CListGridActivity a, Object list)
	{
		// A null or empty list keeps the current channels.
		if (list != null && !((ArrayList) list).isEmpty()) a.showChannels(list);
	}

	/** The menu row of the channel on screen, or -1. */
	public static int getSelectedChannel(CListGridActivity a)
	{
		for (int i = 0; i < a.channels.size(); i++)
		{
			// Matches by sourceId, so the menu row is found even when it holds a different
			// ActionItem object for the same source.
			if (a.channels.get(i).sourceId.equals(a.channel.sourceId)) return i;
		}
		return -1;
	}

	/** Shows the channel just stored in channel from its first page. */
	public static void switchChannel(CListGridActivity a, Context ctx)
	{
		// Page 1 and clearOnLoad true make the first answer replace the previous channel's grid.
		a.currentPage = 1;
		a.clearOnLoad = true;
		a.progressDialog.show();
		new Thread(getLoadTask(a)).start();
	}
}
