/*
 * Builds a full-screen frame holding a WebView above a four-button toolbar, with two hidden
 * floating images on the left and right edges, then loads SourceID or the server's base URL. The
 * page, chrome, download, touch and button listeners all receive this activity. They work through
 * its public fields and static accessors: the toolbar, the floating views, the stored drag
 * positions and the pending file callback. HtmlModeHelper holds the title lock and whether the
 * toolbar may be toggled, and history is a public stack of visited entries.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Stack;

import unnamed.AppConfig;
import unnamed.HistoryEntry;
import unnamed.HtmlBackButtonListener;
import unnamed.HtmlBackClickListener;
import unnamed.HtmlCancelDialogListener;
import unnamed.HtmlChromeClient;
import unnamed.HtmlDownloadListener;
import unnamed.HtmlDragToggleListener;
import unnamed.HtmlDragTouchListener;
import unnamed.HtmlExitDialogListener;
import unnamed.HtmlForwardClickListener;
import unnamed.HtmlModeHelper;
import unnamed.HtmlReloadClickListener;
import unnamed.HtmlToggleTouchListener;
import unnamed.HtmlWebViewClient;

/**
 * HTML mode: the whole app is a web app shown full screen (SourceID, or the server's start page).
 * A toolbar (back, forward, reload, exit) that a touch on the page can hide; then two floating
 * views can be dragged up and down: one goes back, the other brings the toolbar back.
 */
public class HtmlModeActivity extends Activity
{
	public WebView webView;
	/**
	 * Created on the UI thread, so anything posted to it runs on that thread.
	 */
	public Handler handler = new Handler();
	public HtmlModeHelper helper;
	public Stack<HistoryEntry> history = new Stack<HistoryEntry>();
	public String pageTitle;
	/**
	 * Set through setFileCallback when a page asks for a file, and cleared after one answer.
	 */
	private ValueCallback fileCallback;
	private View root;
	private View toolbarView;
	private View menuView;
	private View sideView;
	/**
	 * Y positions kept between touch events through the static accessors; this class only stores
	 * them.
	 */
	private int touchY;
	private int startY;
	private boolean dragging;

	/**
	 * The app mode setting (string web_app_mode): "1" opens the app in HTML mode, "2" as a
	 * PhoneGap web app. Returns true when it started one of them.
	 */
	public static boolean startAppMode(Activity from)
	{
		// Any value other than "1" or "2" starts nothing and returns false, leaving the caller to
		// go on.
		String mode = from.getString(R.string.web_app_mode);
		Class<?> screen = mode.equals("1") ? HtmlModeActivity.class : mode.equals("2") ? PhoneGap.class : null;
		if (screen == null) return false;
		from.startActivity(new Intent(from, screen));
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Full-screen flags hide the status bar for the whole web app.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The page client syncs cookies after each page.
		CookieSyncManager.createInstance(this);
		helper = new HtmlModeHelper(this);
		// A title given by the starter stays; otherwise the pages' titles show.
		String title = getIntent().getStringExtra("Title");
		// An empty title counts as no title, so the pages' titles are used.
		helper.titleLocked = title != null && title.length() > 0;
		if (helper.titleLocked) setTitle(title);
		// Defaults to true when the starter gives no value.
		helper.toggleable = getIntent().getBooleanExtra("Toggleable", true);

		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBlockNetworkImage(true);
		webView.setWebViewClient(new HtmlWebViewClient(this));
		webView.setWebChromeClient(new HtmlChromeClient(this, null));
		webView.setDownloadListener(new HtmlDownloadListener(this));
		webView.setOnTouchListener(new HtmlToggleTouchListener(this));

		LinearLayout bar = new LinearLayout(this);
		button(bar, android.R.drawable.ic_media_previous).setOnClickListener(new HtmlBackClickListener(this));
		button(bar, android.R.drawable.ic_media_next).setOnClickListener(new HtmlForwardClickListener(this));
		button(bar, android.R.drawable.ic_popup_sync).setOnClickListener(new HtmlReloadClickListener(this));
		button(bar, android.R.drawable.ic_lock_power_off).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				new AlertDialog.Builder(HtmlModeActivity.this).setIcon(R.drawable.alert_icon).setTitle(R.string.dialog_title).setMessage(R.string.exit_confirm).setPositiveButton(R.string.dialog_ok, new HtmlExitDialogListener(HtmlModeActivity.this)).setNegativeButton(R.string.dialog_cancel, new HtmlCancelDialogListener(HtmlModeActivity.this)).show();
			}
		});
		toolbarView = bar;
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		// Zero height with weight 1 gives the WebView all the height the toolbar leaves.
		column.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		column.addView(bar);

		FrameLayout frame = new FrameLayout(this);
		frame.addView(column);
		// Both floating views start hidden, centred on their edge. The left one gets the drag
		// listener and the right one the drag-and-toggle listener.
		menuView = floating(frame, android.R.drawable.ic_media_previous, Gravity.LEFT);
		menuView.setOnTouchListener(new HtmlDragTouchListener(this));
		sideView = floating(frame, android.R.drawable.ic_menu_more, Gravity.RIGHT);
		sideView.setOnTouchListener(new HtmlDragToggleListener(this));
		root = frame;
		setContentView(frame);

		String url = getIntent().getStringExtra("SourceID");
		// A missing or empty SourceID opens the server URL that AppConfig gives for an empty
		// server name.
		webView.loadUrl(url != null && url.length() > 0 ? url : AppConfig.getServerUrl(this, ""));
	}

	private View button(LinearLayout bar, int image)
	{
		ImageView b = new ImageView(this);
		b.setImageResource(image);
		bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	private View floating(FrameLayout frame, int image, int side)
	{
		ImageView v = new ImageView(this);
		v.setImageResource(image);
		v.setVisibility(View.GONE);
		// The side gravity combined with CENTER_VERTICAL puts the image at mid-height on the left
		// or right edge.
		frame.addView(v, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, side | Gravity.CENTER_VERTICAL));
		return v;
	}

	/** The hardware back key acts like the back button: back in history, else the exit prompt. */
	@Override
	public void onBackPressed()
	{
		// Passes the key to HtmlBackButtonListener with the WebView as the clicked view. The
		// superclass is not called, so the key never closes the screen directly.
		new HtmlBackButtonListener(this).onClick(webView);
	}

	/** The file chooser's answer (request 1) goes to the page's waiting callback, null when none was picked. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 1 || fileCallback == null) return;
		fileCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
		// Cleared so each callback receives exactly one answer.
		fileCallback = null;
	}

	public static ValueCallback getFileCallback(HtmlModeActivity activity)
	{
		return activity.fileCallback;
	}

	public static void setFileCallback(HtmlModeActivity activity, ValueCallback callback)
	{
		activity.fileCallback = callback;
	}

	public static View getToolbarView(HtmlModeActivity activity)
	{
		return activity.toolbarView;
	}

	public static View getMenuView(HtmlModeActivity activity)
	{
		return activity.menuView;
	}

	public static View getSideView(HtmlModeActivity activity)
	{
		return activity.sideView;
	}

	/** The lowest y the floating views may reach. */
	public static int getScreenBottom(HtmlModeActivity activity)
	{
		// Before layout the root's height is 0, so the display height is used instead; for
		// example, an unmeasured root on a 1920-pixel screen gives 1920.
		int h = activity.root.getHeight();
		return h > 0 ? h : activity.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getTouchY(HtmlModeActivity activity)
	{
		return activity.touchY;
	}

	public static void setTouchY(HtmlModeActivity activity, int y)
	{
		activity.touchY = y;
	}

	public static int getStartY(HtmlModeActivity activity)
	{
		return activity.startY;
	}

	public static void setStartY(HtmlModeActivity activity, int y)
	{
		activity.startY = y;
	}

	/** True between a press and its release on a floating view. */
	public static boolean isDragEnabled(HtmlModeActivity activity)
	{
		return activity.dragging;
	}

	public static void setDragging(HtmlModeActivity activity, boolean dragging)
	{
		activity.dragging = dragging;
	}
}
