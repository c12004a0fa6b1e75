/*
 * Loads a channel's content list page by page and feeds it to a gallery. onCreate reads the
 * channel and the group flag, lets GalleryScreen build the screen, then starts getLoadTask's
 * runnable on a worker thread. The runnable loads the page at currentPage and posts showPage to
 * the main thread. showPage updates the shared contentItems list that getContentItems exposes and
 * notifies the gallery's adapter.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.text.Html;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client1846095.component.TouchableLayout;
import unnamed.ActionItem;
import unnamed.AppLogger;
import unnamed.ContentItem;
import unnamed.ContentList;
import unnamed.GalleryScreen;
import unnamed.ImageDownloader;

/** A channel's pictures in a gallery (uiControl 2); reaching the last one loads the next page. */
public class CListGalleryActivity extends BaseActivity
{
	public ActionItem channel;
	public int currentPage = 1;
	public int pageCount = 1;
	public ContentList data;
	public boolean inGroup;
	public boolean loading;
	public TouchableLayout mainview;
	public Gallery gallery;
	public ImageDownloader imageDownload = new ImageDownloader();
	private final ArrayList<ContentItem> contentItems = new ArrayList<ContentItem>();
	private boolean clearOnLoad = true;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		channel = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (channel == null) channel = new ActionItem();
		// Inside a group, the title and menu are left to the group, so showPage does not touch
		// them.
		inGroup = getIntent().getBooleanExtra("InnerMode", false);
		// gallery is not assigned in this class, yet showPage uses it, so it must be set before
		// the first page arrives.
		new GalleryScreen(this);
		// The load starts after the screen is built, so the views exist when the result is posted.
		new Thread(getLoadTask(this)).start();
	}

	public static List<ContentItem> getContentItems(CListGalleryActivity a)
	{
		return a.contentItems;
	}

	public static void setClearOnLoad(CListGalleryActivity a, boolean clear)
	{
		a.clearOnLoad = clear;
	}

	public static void beforeNavigate(CListGalleryActivity a)
	{
		a.menuBar.hide();
	}

	public static Runnable getLoadTask(final CListGalleryActivity a)
	{
		return new Runnable()
		{
			public void run()
			{
				a.loading = true;
				ContentList d;
				try
				{
					// currentPage is read when the runnable runs, so callers set it before
					// starting the thread.
					d = AppLogger.loadList(a, a.channel, a.currentPage, 0, false);
				}
				catch (Exception e)
				{
					// Any exception becomes ContentList(null), so showPage always runs and loading
					// is always reset.
					d = new ContentList(null);
				}
				final ContentList result = d;
				a.handler.post(new Runnable()
				{
					public void run()
					{
						a.showPage(result);
					}
				});
			}
		};
	}

	/** Adds the page's pictures (or replaces the old ones when asked to clear). */
	void showPage(ContentList result)
	{
		loading = false;
		if (!result.status.success)
		{
			Toast.makeText(this, result.status.message, Toast.LENGTH_LONG).show();
			return;
		}
		data = result;
		// With clearOnLoad true (the default) the page replaces the shown pictures; with false it
		// is appended.
		if (clearOnLoad) contentItems.clear();
		contentItems.addAll(result.contents);
		// The page numbers come from the server's answer, not from the page that was requested.
		currentPage = result.paging.page;
		pageCount = result.paging.pageCount;
		((BaseAdapter) gallery.getAdapter()).notifyDataSetChanged();
		if (!inGroup)
		{
			titleText.setText(Html.fromHtml(result.title));
			menuBar.setlistAdapter(this, result.channels);
		}
	}
}
