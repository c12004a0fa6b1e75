/*
 * Builds a column holding a WebView, a hidden half-width action list and a bottom bar of six
 * buttons, then fetches the first page on a new thread. Pages the screen fetches itself go through
 * loadDirect on a worker and showPage on the UI thread. showPage reads an optional JSON envelope,
 * records the visit and loads the HTML with the page URL as its base. historyStack and pageStack
 * work as the back and forward stacks, and the stepping flag tells showPage whether a load returns
 * to a page already recorded.
 */
package cn.ralrotra.client1846095;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import cn.ralrotra.client1846095.component.TouchableLayout;
import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.ContentShowHolder;
import unnamed.HistoryEntry;
import unnamed.HttpHelper;

/**
 * Content page (actionType 2): the server's page /content/Show?id=SourceID in a WebView, with
 * back and forward through the visited pages, refresh, share, the page's actions and close.
 */
public class ContentShowActivity extends BaseActivity
{
	/**
	 * The action that opened the page; its cacheTime applies to every fetch in loadDirect.
	 */
	public ActionItem actionItem;
	/** The item whose title the screen shows (and shares). */
	public ActionItem titleItem;
	/** The actions of the current page; "action index" links point into it. */
	public List<ActionItem> actionItems = new ArrayList<ActionItem>();
	/** Visited pages, the current one on top. */
	public Stack<HistoryEntry> historyStack = new Stack<HistoryEntry>();
	/** The same stack, as the back button counts it. */
	public List<HistoryEntry> pages = historyStack;
	/** Pages left by going back, for going forward; a new page clears it. */
	public Stack<HistoryEntry> pageStack = new Stack<HistoryEntry>();
	public boolean recordHistory = true;
	/** Title and URL of the next direct load (urlLoadTask). */
	public String title = "";
	public String url = "";
	public WebView webView;
	public TouchableLayout mainview;
	/**
	 * Reads the url and title fields only when it runs, so they must be set before the thread
	 * starts, as onCreate and open do.
	 */
	public Runnable urlLoadTask = new Runnable()
	{
		public void run()
		{
			loadDirect(url, title, false);
		}
	};

	ImageView backButton;
	View leftPanel;
	View bottomPanel;
	/**
	 * The pending answer to a file pick; onActivityResult delivers it once and then clears it.
	 */
	ValueCallback fileCallback;
	/** Set while going back or forward: the page shown is not a new visit. */
	boolean stepping;
	ListView actionList;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		if (item == null)
		{
			item = new ActionItem();
			// Without an ActionItem extra, an empty item is built and only the SourceID extra
			// fills it; a missing extra gives an empty id.
			item.sourceId = getIntent().getStringExtra("SourceID") == null ? "" : getIntent().getStringExtra("SourceID");
		}
		actionItem = item;
		titleItem = item.copy();
		title = String.valueOf(item.title);
		// The URL is made of the server base, "/content/Show.", the page extension, the encoded
		// id, the action's own parameters and the common parameters. For example, an id of "a b"
		// is sent as "a%20b".
		url = AppConfig.getServerUrl(this, item.server) + "/content/Show." + AppConfig.pageExtension + "?id="
			+ Uri.encode(item.sourceId) + item.actionParam + AppConfig.getCommonParams(this);
		initView();
		setContentView(buildView());
		menuBar.setlistAdapter(this, null);
		showTitle(title);
		// HttpHelper.fetch returns the body directly, so the first fetch runs on its own thread
		// rather than the UI thread.
		new Thread(urlLoadTask).start();
	}

	private View buildView()
	{
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		mainview = new TouchableLayout(this);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		mainview.addView(webView);
		actionList = new ListView(this);
		actionList.setBackgroundColor(0xffeeeeee);
		leftPanel = actionList;
		leftPanel.setVisibility(View.GONE);
		// The action list takes half the screen width, for example 540 pixels on a 1080-pixel
		// screen, and stays gone until performAction shows it.
		mainview.addView(leftPanel, new TouchableLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels / 2, ViewGroup.LayoutParams.MATCH_PARENT));
		column.addView(mainview, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bottom = new LinearLayout(this);
		bottomPanel = bottom;
		backButton = button(bottom, R.drawable.web_back_off);
		View forward = button(bottom, android.R.drawable.ic_media_ff);
		View refresh = button(bottom, android.R.drawable.ic_popup_sync);
		View share = button(bottom, android.R.drawable.ic_menu_share);
		View action = button(bottom, android.R.drawable.ic_menu_more);
		View close = button(bottom, android.R.drawable.ic_menu_close_clear_cancel);
		column.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		forward.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				goForward();
			}
		});
		// The holder wires back, refresh, share, the actions button and close; only forward is
		// wired here.
		new ContentShowHolder(this).bind(backButton, refresh, share, action, close);
		return column;
	}

	private ImageView button(LinearLayout bar, int image)
	{
		ImageView b = new ImageView(this);
		b.setImageResource(image);
		bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	public void showTitle(String t)
	{
		titleItem.title = t;
		titleText.setText(t);
	}

	/**
	 * Fetches a page of the screen's own (off the UI thread) and shows it: a server answer
	 * {"status", "title", "html"} gives its actions, title and HTML; any other answer is the HTML.
	 */
	void loadDirect(final String u, final String t, boolean refresh)
	{
		// Runs on the caller's worker thread and passes refresh on to the fetch. The body, which
		// may be null, is handed to the UI thread through the handler.
		final String body = HttpHelper.fetch(this, u, actionItem.cacheTime, true, refresh);
		handler.post(new Runnable()
		{
			public void run()
			{
				showPage(u, t, body);
			}
		});
	}

	void showPage(String u, String t, String body)
	{
		// An answer that arrives after the screen has started closing is dropped.
		if (isFinishing()) return;
		// A null body counts as a failed fetch. The reset flag makes a retry count as a new visit,
		// and the retry reuses the current url and title fields through urlLoadTask.
		if (body == null)
		{
			stepping = false;
			new AlertDialog.Builder(this).setTitle(R.string.dialog_title).setMessage(ApiStatus.of(null).message)
				.setPositiveButton("重试", new DialogInterface.OnClickListener()
				{
					public void onClick(DialogInterface d, int w)
					{
						new Thread(urlLoadTask).start();
					}
				}).setNegativeButton(R.string.dialog_cancel, null).show();
			return;
		}
		// When the body is not JSON, the exception is ignored and the whole body is shown as HTML
		// under the given title.
		String html = body;
		try
		{
			JSONObject o = new JSONObject(body);
			ApiStatus s = new ApiStatus(o.optJSONObject("status"));
			// A failed status leaves the current page, the history and the actions as they were.
			if (!s.success)
			{
				stepping = false;
				Toast.makeText(this, s.message, Toast.LENGTH_SHORT).show();
				return;
			}
			actionItems = s.actions;
			html = o.optString("html");
			// The caller's title takes priority; the server's title is used only when none was
			// given.
			if (t == null || t.length() == 0) t = o.optString("title");
		}
		catch (Exception e)
		{
		}
		// Only a new visit is pushed, and it empties the forward stack. For example, going back
		// from C to B and then loading D leaves history A, B, D with nothing to go forward to.
		if (!stepping)
		{
			HistoryEntry e = new HistoryEntry(u, true, true);
			e.title = t;
			historyStack.push(e);
			pageStack.clear();
		}
		// Cleared after every shown page, so the next fetch counts as a new visit unless open sets
		// the flag again.
		stepping = false;
		showTitle(t);
		// The WebView does not record this load again.
		recordHistory = false;
		webView.loadDataWithBaseURL(u, html, "text/html", "utf-8", u);
	}

	/** Shows an entry again: a direct load is fetched anew, a link is loaded by the WebView. */
	private void open(HistoryEntry e)
	{
		// Tells showPage not to push the entry again, because goBack and goForward have already
		// put it on historyStack.
		stepping = true;
		recordHistory = false;
		if (e.direct)
		{
			url = e.url;
			title = e.title;
			new Thread(urlLoadTask).start();
		}
		else
		{
			// A WebView load never reaches showPage, so the flag is cleared straight away.
			stepping = false;
			webView.loadUrl(e.url);
		}
	}

	public void goBack()
	{
		// With one entry or none there is nothing to go back to. Otherwise the top page moves to
		// the forward stack: history A, B, C becomes A, B with C ready for forward.
		if (historyStack.size() < 2) return;
		pageStack.push(historyStack.pop());
		open(historyStack.peek());
	}

	public void goForward()
	{
		if (pageStack.isEmpty()) return;
		HistoryEntry e = pageStack.pop();
		// The entry goes back onto historyStack before it opens, so the two stacks stay in step.
		historyStack.push(e);
		open(e);
	}

	public void refresh()
	{
		// An empty history, or a direct page on top, is fetched again with refresh set to true. A
		// page the WebView loaded itself is reloaded by the WebView.
		if (historyStack.isEmpty() || historyStack.peek().direct)
		{
			final String u = historyStack.isEmpty() ? url : historyStack.peek().url;
			final String t = historyStack.isEmpty() ? title : historyStack.peek().title;
			// When there is history, the refetched page is already on top and stepping stops it
			// being pushed twice. With no history, the first successful load is pushed.
			stepping = !historyStack.isEmpty();
			new Thread(new Runnable()
			{
				public void run()
				{
					loadDirect(u, t, true);
				}
			}).start();
		}
		else
		{
			webView.reload();
		}
	}

	/** The page's actions: one runs at once; several show in the left panel. */
	public void performAction()
	{
		if (actionItems.isEmpty())
		{
			Toast.makeText(this, "无操作", Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, actions A and B fill the list, and tapping B hides the list and starts B.
		if (actionItems.size() == 1)
		{
			ActionIntents.startAction(this, actionItems.get(0));
			return;
		}
		List<String> names = new ArrayList<String>();
		for (ActionItem a : actionItems) names.add(String.valueOf(a.title));
		// Captured so that a tap uses the list that was shown, even if a later load replaces
		// actionItems.
		final List<ActionItem> items = actionItems;
		actionList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		actionList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> p, View v, int pos, long id)
			{
				leftPanel.setVisibility(View.GONE);
				ActionIntents.startAction(ContentShowActivity.this, items.get(pos));
			}
		});
		leftPanel.setVisibility(View.VISIBLE);
	}

	/** PageLoadTask's answer: the actions of a page that the WebView loaded itself. */
	public void setPageActions(String pageUrl, List<ActionItem> actions)
	{
		// Actions are taken only for the page on top of the history, and an empty list keeps the
		// old actions. An answer for a page already left is ignored.
		if (!actions.isEmpty() && !historyStack.isEmpty() && pageUrl.equals(historyStack.peek().url)) actionItems = actions;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request 1 is the file pick. A cancelled pick, or one with no data, passes null so the
		// page's chooser is released, and the callback is used only once.
		if (requestCode == 1 && fileCallback != null)
		{
			Uri picked = data == null || resultCode != RESULT_OK ? null : data.getData();
			fileCallback.onReceiveValue(picked);
			fileCallback = null;
		}
	}

	public static ImageView getBackButton(ContentShowActivity a)
	{
		return a.backButton;
	}

	public static View getBottomPanel(ContentShowActivity a)
	{
		return a.bottomPanel;
	}

	public static View getLeftPanel(ContentShowActivity a)
	{
		return a.leftPanel;
	}

	public static View getTitleBar(ContentShowActivity a)
	{
		return a.titlebar;
	}

	public static ValueCallback getFileCallback(ContentShowActivity a)
	{
		return a.fileCallback;
	}

	public static void setFileCallback(ContentShowActivity a, ValueCallback c)
	{
		a.fileCallback = c;
	}
}
