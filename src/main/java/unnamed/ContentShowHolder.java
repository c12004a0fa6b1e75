/*
 * Builds one shared holder per content screen and passes it to every listener that bind() creates.
 * The public startX and currentX fields are state that those listeners can write and read between
 * touch events.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client1846095.ContentShowActivity;

/**
 * What the content screen's listeners share: the screen and the swipe's start and current x.
 * bind() wires the WebView clients and the buttons of the screen.
 */
public class ContentShowHolder
{
	public final ContentShowActivity activity;
	public float startX;
	public float currentX;

	public ContentShowHolder(ContentShowActivity activity)
	{
		this.activity = activity;
	}

	/**
	 * Must run after the activity's webView, btn_left, btn_menu and titlebar exist, because each
	 * of them is dereferenced here.
	 */
	public void bind(View back, View refresh, View share, View action, View close)
	{
		ContentShowActivity a = activity;
		a.webView.setWebViewClient(new ContentWebViewClient(this, a));
		// Null means the chrome client has no inner client to forward progress and title events
		// to.
		a.webView.setWebChromeClient(new ContentChromeClient(this, null, a));
		a.webView.setDownloadListener(new ContentDownloadListener(this, a));
		a.webView.setOnTouchListener(new SlideTouchListener(this, a));
		a.btn_left.setOnClickListener(new BackOrFinishClickListener(this, a));
		// The title bar's left button and the passed back view get separate instances of the same
		// back-or-finish behaviour.
		back.setOnClickListener(new BackOrFinishClickListener(this, a));
		a.btn_menu.setOnClickListener(new MenuToggleClickListener(this, a));
		a.titlebar.setOnTouchListener(new MenuHideTouchListener(this, a));
		refresh.setOnClickListener(new RefreshClickListener(this, a));
		share.setOnClickListener(new ShareClickListener(this, a));
		action.setOnClickListener(new ActionClickListener(this, a));
		close.setOnClickListener(new ContentCloseListener(this, a));
	}
}
