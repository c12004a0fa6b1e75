/*
 * Person page. onCreate reads the ActionItem extra, using an empty one if it is absent, and sets a
 * PersonDetailView as content. The page's views are public fields that the static setters fill.
 * loadTask is a LoadPageRunnable built with this activity. The loader runs off the UI thread, so
 * applyConfig and setTitle both move their work onto the UI thread. The page, loading and
 * innerMode fields are shared state, read and written through the static accessors.
 */
package cn.ralrotra.client1846095;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.MyScrollView;
import unnamed.ActionItem;
import unnamed.ImageDownloader;
import unnamed.LoadPageRunnable;
import unnamed.PersonDetailView;
import unnamed.PersonPage;

/**
 * Person page (actionType 2, uiControl 301): header, detail, up to three rows, the person's items
 * and an action button, from the server's person page.
 */
public class PersonDetailPageActivity extends BaseActivity
{
	public ImageDownloader imageDownload = new ImageDownloader();
	public Bitmap graybmp;

	public ImageView headerImage, detailImage;
	public TextView headerTitle, headerSubtitle, headerInfo, detailTitle, detailText;
	public RelativeLayout headerLayout, firstRow, secondRow, thirdRow;
	public TextView firstRowLabel, firstRowValue, secondRowLabel, secondRowValue, thirdRowLabel, thirdRowValue;
	public MyListView listView;
	public Button actionButton;
	/**
	 * Exposed by getContentView, and null until setScrollView is called.
	 */
	MyScrollView scrollView;
	ProgressDialog progressDialog;
	ActionItem actionItem;
	boolean innerMode;
	/**
	 * Set and read only through setLoading and isLoading.
	 */
	boolean loading;
	PersonPage page;
	/**
	 * Created with the activity. getLoadTask and getLoader return this same object.
	 */
	Runnable loadTask = new LoadPageRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// The empty fallback means getActionItem never returns null.
		if (actionItem == null) actionItem = new ActionItem();
		setContentView(new PersonDetailView(this, this));
	}

	/** The loader sets the title on its own thread: it is shown on the UI thread. */
	@Override
	public void setTitle(final CharSequence t)
	{
		// runOnUiThread runs at once when already on the UI thread and posts otherwise. super
		// inside the lambda is Activity's setTitle, so this method does not call itself.
		runOnUiThread(() -> super.setTitle(t));
	}

	/** Called on the load thread: the config is shown on the UI thread. */
	public static void applyConfig(final PersonDetailPageActivity a, PersonDetailPageActivity context, final Object value)
	{
		// Only a is used. value must be a JSONObject, and the cast happens when the Runnable runs
		// on the handler's thread.
		a.handler.post(new Runnable()
		{
			public void run()
			{
				PersonPage.bind(a, (JSONObject) value);
			}
		});
	}

	public static ActionItem getActionItem(PersonDetailPageActivity a) { return a.actionItem; }
	public static Handler getHandler(PersonDetailPageActivity a) { return a.handler; }
	public static Runnable getLoadTask(PersonDetailPageActivity a) { return a.loadTask; }
	public static Runnable getLoader(PersonDetailPageActivity a) { return a.loadTask; }
	public static PersonPage getPage(PersonDetailPageActivity a) { return a.page; }
	public static void setPage(PersonDetailPageActivity a, Object v) { a.page = (PersonPage) v; }
	public static boolean isLoading(PersonDetailPageActivity a) { return a.loading; }
	public static void setLoading(PersonDetailPageActivity a, boolean v) { a.loading = v; }
	public static boolean isInnerMode(PersonDetailPageActivity a) { return a.innerMode; }
	/**
	 * Reads the same innerMode flag as isInnerMode.
	 */
	public static boolean isInGroup(PersonDetailPageActivity a) { return a.innerMode; }
	public static void setInnerMode(PersonDetailPageActivity a, boolean v) { a.innerMode = v; }
	public static ProgressDialog getProgressDialog(PersonDetailPageActivity a) { return a.progressDialog; }
	public static void setProgressDialog(PersonDetailPageActivity a, ProgressDialog v) { a.progressDialog = v; }
	/**
	 * Returns the scroll view, not the view passed to setContentView.
	 */
	public static View getContentView(PersonDetailPageActivity a) { return a.scrollView; }
	public static void setScrollView(PersonDetailPageActivity a, MyScrollView v) { a.scrollView = v; }
	public static MyListView getListView(PersonDetailPageActivity a) { return a.listView; }
	public static void setListView(PersonDetailPageActivity a, MyListView v) { a.listView = v; }
	public static void setActionButton(PersonDetailPageActivity a, Button v) { a.actionButton = v; }
	public static void setHeaderLayout(PersonDetailPageActivity a, RelativeLayout v) { a.headerLayout = v; }
	public static void setHeaderImage(PersonDetailPageActivity a, ImageView v) { a.headerImage = v; }
	public static void setHeaderTitle(PersonDetailPageActivity a, TextView v) { a.headerTitle = v; }
	public static void setHeaderSubtitle(PersonDetailPageActivity a, TextView v) { a.headerSubtitle = v; }
	public static void setHeaderInfo(PersonDetailPageActivity a, TextView v) { a.headerInfo = v; }
	public static void setDetailImage(PersonDetailPageActivity a, ImageView v) { a.detailImage = v; }
	public static void setDetailTitle(PersonDetailPageActivity a, TextView v) { a.detailTitle = v; }
	public static void setDetailText(PersonDetailPageActivity a, TextView v) { a.detailText = v; }
	public static void setFirstRow(PersonDetailPageActivity a, RelativeLayout v) { a.firstRow = v; }
	public static void setFirstRowLabel(PersonDetailPageActivity a, TextView v) { a.firstRowLabel = v; }
	public static void setFirstRowValue(PersonDetailPageActivity a, TextView v) { a.firstRowValue = v; }
	public static void setSecondRow(PersonDetailPageActivity a, RelativeLayout v) { a.secondRow = v; }
	public static void setSecondRowLabel(PersonDetailPageActivity a, TextView v) { a.secondRowLabel = v; }
	public static void setSecondRowValue(PersonDetailPageActivity a, TextView v) { a.secondRowValue = v; }
	public static void setThirdRow(PersonDetailPageActivity a, RelativeLayout v) { a.thirdRow = v; }
	public static void setThirdRowLabel(PersonDetailPageActivity a, TextView v) { a.thirdRowLabel = v; }
	public static void setThirdRowValue(PersonDetailPageActivity a, TextView v) { a.thirdRowValue = v; }
}
