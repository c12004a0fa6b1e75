/*
 * Shows a channel's contents with pictures in a grid of one or two columns. onCreate lets
 * CListGridView build the views, then sets the column count, the picture size and
 * GridImgTxtAdapter. getLoadTask's runnable loads the page on a worker thread and posts showPage.
 * showPage replaces or extends items and refreshes the adapter, title and menu. selectItem
 * highlights a tapped cell and runs actionItem, and clearSelection undoes the highlight.
 */
package cn.ralrotra.client1846095;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.AppLogger;
import unnamed.CListGridView;
import unnamed.ContentItem;
import unnamed.GridImgTxtAdapter;
import unnamed.ContentList;
import unnamed.ImageDownloader;

/**
 * A channel's contents with picture and title (uiControl 3: two columns). As a list (one row per
 * content) it also serves CListFullActivity and CListActivity; the BIGICON extra makes the
 * pictures large.
 */
public class CListGridImgTxtActivity extends BaseActivity
{
	public ActionItem actionItem;
	public GridView gridView;
	public boolean innerMode;
	public int itemWidth;
	public boolean loading;
	public int page = 1;
	public int pageCount = 1;
	public ProgressDialog progressDialog;
	public ImageDownloader imageDownload = new ImageDownloader();
	/** The channel shown; actionItem later holds the tapped content's action. */
	public ActionItem channel;
	public final ArrayList<ContentItem> items = new ArrayList<ContentItem>();
	private boolean reload = true;
	private View selectedView;
	public int iconSize;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// gridView, itemWidth and progressDialog are used below and in showPage but not assigned
		// in this class, so CListGridView must set them.
		setContentView(new CListGridView(this, this));
		// The UIControl extra wins. Without it the value comes from actionItem, or is 3 when
		// actionItem is still null.
		int uiControl = getIntent().getIntExtra("UIControl", actionItem == null ? 3 : actionItem.uiControl);
		boolean bigIcon = getIntent().getBooleanExtra("BIGICON", false);
		gridView.setNumColumns(uiControl == 3 ? 2 : 1);
		// Example with itemWidth 300: uiControl 3 or BIGICON gives 300, uiControl 4 gives 600, and
		// any other value gives 100.
		iconSize = uiControl == 3 || bigIcon ? itemWidth : uiControl == 4 ? itemWidth * 2 : itemWidth / 3;
		gridView.setAdapter(new GridImgTxtAdapter(this));
	}

	public static Runnable getLoadTask(final CListGridImgTxtActivity a)
	{
		// The channel is fixed on the first call, so a later actionItem (the tapped content's
		// action) does not change which list is loaded.
		if (a.channel == null) a.channel = a.actionItem;
		return new Runnable()
		{
			public void run()
			{
				a.loading = true;
				ContentList d;
				try
				{
					// page is read when the runnable runs, not when it is created.
					d = AppLogger.loadList(a, a.channel, a.page, 0, false);
				}
				catch (Exception e)
				{
					// Any failure becomes ContentList(null), so showPage still dismisses the
					// dialog and clears loading.
					d = new ContentList(null);
				}
				final ContentList data = d;
				a.handler.post(new Runnable()
				{
					public void run()
					{
						a.showPage(data);
					}
				});
			}
		};
	}

	/** The next page is added to the items; a reload replaces them. */
	void showPage(ContentList data)
	{
		loading = false;
		progressDialog.dismiss();
		if (!data.status.success)
		{
			Toast.makeText(this, data.status.message, Toast.LENGTH_LONG).show();
			return;
		}
		// reload is true by default; after setReload(false), the next page is appended.
		if (reload) items.clear();
		items.addAll(data.contents);
		page = data.paging.page;
		pageCount = data.paging.pageCount;
		((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
		// titleText is null when initView was not called, and the title is then left alone.
		if (titleText != null) titleText.setText(Html.fromHtml(data.title));
		menuBar.setlistAdapter(this, data.channels);
	}

	public static void setReload(CListGridImgTxtActivity a, boolean reload)
	{
		a.reload = reload;
	}

	public static void clearSelection(CListGridImgTxtActivity a)
	{
		// Nothing is undone when no cell is marked.
		if (a.selectedView == null) return;
		a.selectedView.setSelected(false);
		a.selectedView.setBackgroundColor(Color.TRANSPARENT);
		a.selectedView = null;
	}

	/** Marks the tapped cell and runs the action stored in actionItem. */
	public static void selectItem(CListGridImgTxtActivity a, Object view)
	{
		a.selectedView = (View) view;
		a.selectedView.setSelected(true);
		a.selectedView.setBackgroundColor(Color.LTGRAY);
		// The action runs only when one is stored; the cell stays marked until clearSelection.
		if (a.actionItem != null) ActionIntents.startAction(a, a.actionItem);
	}
}
