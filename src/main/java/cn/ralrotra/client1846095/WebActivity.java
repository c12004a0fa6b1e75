/*
 * A WebView screen under BaseActivity's title bar, all inside a TouchableLayout. A column holds a
 * loading tip, the WebView taking the spare height, and a three-button toolbar. The static getters
 * let WebPageHolder and other helpers reach the private views. The page loads only when the
 * SourceID extra is non-empty.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.component.TouchableLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.WebPageHolder;

/**
 * Web page (action type 10): loads the SourceID URL in a WebView under the title bar, with a
 * back, forward and reload toolbar.
 */
public class WebActivity extends BaseActivity
{
	public WebView webView;
	public TouchableLayout mainview;
	/** The pages visited (not reloads); the two back buttons read it under two names. */
	public final ArrayList<String> history = new ArrayList<String>();
	public final List<String> pageStack = history;
	private ImageView backButton;
	private View loadingTip;
	private View toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		initView();
		// A null list makes the menu show the home channels.
		menuBar.setlistAdapter(this, null);
		ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Without an ActionItem extra, the title text keeps whatever initView left there.
		if (item != null) titleText.setText(item.title);

		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		TextView tip = new TextView(this);
		tip.setText(R.string.loading);
		loadingTip = tip;
		column.addView(tip);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Height 0 with weight 1 gives the WebView all the height the tip and the toolbar leave.
		column.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		LinearLayout bar = new LinearLayout(this);
		backButton = button(bar, R.drawable.statetoolbar_forward);
		View forward = button(bar, android.R.drawable.ic_media_ff);
		View reload = button(bar, android.R.drawable.ic_popup_sync);
		toolbar = bar;
		column.addView(bar);
		mainview = new TouchableLayout(this);
		mainview.addView(column);
		// Built after webView, backButton, loadingTip and toolbar are assigned, so whatever it
		// reads back through this activity is already set.
		new WebPageHolder(this, forward, reload);
		setContentView(mainview);

		String url = getIntent().getStringExtra("SourceID");
		// With no SourceID the WebView stays blank.
		if (url != null && url.length() > 0) webView.loadUrl(url);
	}

	private ImageView button(LinearLayout bar, int image)
	{
		ImageView b = new ImageView(this);
		b.setImageResource(image);
		// Width 0 with weight 1 splits the bar evenly among the buttons.
		bar.addView(b, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		return b;
	}

	public static ImageView getBackButton(WebActivity activity)
	{
		return activity.backButton;
	}

	/** The loading tip: gone after the first page or the first touch on it. */
	public static View getCollapsibleView(WebActivity activity)
	{
		return activity.loadingTip;
	}

	public static View getToolbar(WebActivity activity)
	{
		return activity.toolbar;
	}

	public static View getTitleBar(WebActivity activity)
	{
		return activity.titlebar;
	}
}
