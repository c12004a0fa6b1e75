/*
 * Shows a set of pictures in a WebView, with a two-button bar at the top right and an action panel
 * along the bottom. onCreate builds the layout and then calls load. load works out the source on a
 * background thread. A URL or path is shown directly; anything else is treated as an id, and the
 * server is asked for that id's picture list. The result is posted back to the UI thread, where
 * show writes one img tag per picture into an HTML page. The images field keeps the list last
 * shown, so getCurrentImage and the save action work from it.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.AppLogger;
import unnamed.HttpHelper;
import unnamed.ImageAdapter;
import unnamed.ImageViewerChromeClient;
import unnamed.ImageViewerClickListener;
import unnamed.ImageViewerCloseListener;
import unnamed.ImageViewerFocusTouchListener;
import unnamed.ImageViewerPanel;
import unnamed.ImageViewerTouchListener;
import unnamed.ImageViewerWebClient;

/**
 * Picture viewer (actionType 11): the pictures of the set SourceID (/content/Pictures?id=), or
 * the single picture whose URL is SourceID, with a panel of actions (home, save picture).
 */
public class ImageViewerActivity extends Activity
{
	/**
	 * The bottom panel that holds the action grid. It is public so the listeners can reach it.
	 */
	public ImageViewerPanel controller;
	WebView webView;
	/**
	 * Replaced by show. It stays empty until a load succeeds, so getCurrentImage returns null
	 * before then.
	 */
	ArrayList<String> images = new ArrayList<String>();
	/**
	 * Set from the server's "title" field when a picture list is fetched; otherwise it stays
	 * empty.
	 */
	String title = "";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		FrameLayout root = new FrameLayout(this);
		webView = new WebView(this);
		webView.setWebViewClient(new ImageViewerWebClient(this));
		webView.setWebChromeClient(new ImageViewerChromeClient(this));
		webView.setOnTouchListener(new ImageViewerFocusTouchListener(this));
		root.addView(webView);
		LinearLayout bar = new LinearLayout(this);
		Button more = new Button(this);
		more.setText("…");
		more.setOnClickListener(new ImageViewerClickListener(this));
		Button close = new Button(this);
		close.setText("×");
		close.setOnClickListener(new ImageViewerCloseListener(this));
		bar.addView(more);
		bar.addView(close);
		// Added after the web view, so the FrameLayout draws the bar on top of it, pinned to the
		// right edge.
		root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.RIGHT));
		controller = new ImageViewerPanel(this);
		GridView grid = new GridView(this);
		grid.setNumColumns(2);
		ArrayList<ActionItem> actions = new ArrayList<ActionItem>();
		// One ActionItem per type code, in grid order. The adapter turns each type into its panel
		// action.
		for (int type : new int[] {100, 105})
		{
			ActionItem a = new ActionItem();
			a.type = type;
			actions.add(a);
		}
		grid.setAdapter(new ImageAdapter(this, this, actions));
		grid.setOnTouchListener(new ImageViewerTouchListener(this));
		controller.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Added last, so the panel lies over both the web view and the bar at the bottom of the
		// screen.
		root.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
		setContentView(root);
		load();
	}

	private void load()
	{
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// SourceID wins over the ActionItem. With no extra and no item the source is "", which
		// takes the server branch with an empty id.
		final String source = getIntent().getStringExtra("SourceID") != null ? getIntent().getStringExtra("SourceID") : item == null ? "" : item.sourceId;
		final Object server = item == null ? null : item.server;
		// Created on the UI thread, so the result Runnable posted from the worker thread runs
		// where views may be touched.
		final Handler handler = new Handler();
		new Thread(new Runnable()
		{
			public void run()
			{
				final ArrayList<String> found = new ArrayList<String>();
				final ApiStatus status;
				final JSONObject o;
				if (source.startsWith("http") || source.startsWith("/"))
				{
					found.add(source);
					status = null;
					o = null;
				}
				else
				{
					// The request URL is the server URL plus "/content/Pictures.", the page
					// extension, "?id=" with the id URI-encoded, and then the common parameters.
					String body = HttpHelper.fetch(ImageViewerActivity.this, AppConfig.getServerUrl(ImageViewerActivity.this, server)
						+ "/content/Pictures." + AppConfig.pageExtension + "?id=" + android.net.Uri.encode(source)
						+ AppConfig.getCommonParams(ImageViewerActivity.this), 0, false, false);
					// The status is read from the raw body, so a failure notice can still be shown
					// when the body is not a picture JSON.
					status = ApiStatus.of(body);
					JSONObject j = null;
					// Any exception leaves j null and found as far as it got, so an unreadable
					// body shows no title and only the pictures parsed so far.
					try
					{
						j = new JSONObject(body);
						JSONArray a = j.optJSONArray("images");
						// The null check sits in the loop condition, so a body without "images"
						// just adds nothing.
						for (int i = 0; a != null && i < a.length(); i++) found.add(a.optString(i));
					}
					catch (Exception e)
					{
					}
					o = j;
				}
				handler.post(new Runnable()
				{
					public void run()
					{
						// On failure only the message is shown, and the web view keeps whatever it
						// had before.
						if (status != null && !status.success)
						{
							Toast.makeText(ImageViewerActivity.this, status.message, Toast.LENGTH_SHORT).show();
							return;
						}
						if (o != null) setTitle(title = o.optString("title"));
						// An empty list still renders, giving a plain black page.
						show(found);
					}
				});
			}
		}).start();
	}

	void show(ArrayList<String> list)
	{
		images = list;
		StringBuilder html = new StringBuilder("<html><body style=\"margin:0;background:#000\">");
		for (String u : list)
		{
			// Each entry goes through buildImageUrl and is then HTML-escaped. A URL like
			// "a.jpg?x=1&y=2" keeps its & intact inside the src attribute.
			html.append("<img style=\"width:100%\" src=\"").append(TextUtils.htmlEncode(AppLogger.buildImageUrl(this, u, 0, 0))).append("\"/>");
		}
		html.append("</body></html>");
		// Relative URLs in the page resolve against the server URL for the empty server key.
		webView.loadDataWithBaseURL(AppConfig.getServerUrl(this, ""), html.toString(), "text/html", "utf-8", null);
	}

	/** The picture the save action stores: the first one shown. */
	public static Object getCurrentImage(ImageViewerActivity a)
	{
		return a.images.isEmpty() ? null : a.images.get(0);
	}
}
