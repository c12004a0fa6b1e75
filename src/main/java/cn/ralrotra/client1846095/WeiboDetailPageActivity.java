/*
 * Keeps the views and loading state of one post's detail page; building the layout, loading and
 * binding are done by other classes created with this page. Every field is package-private or
 * public, and most are also exposed through public static getters and setters, so code outside the
 * package works on this state through them. onCreate builds the WeiboDetailView before adding the
 * tab bar. Results reach the screen through the handler, as in showStatus, and showContents turns
 * text pieces into one styled text with tappable links.
 */
package cn.ralrotra.client1846095;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client1846095.component.MyListView;
import cn.ralrotra.client1846095.component.MyScrollView;
import unnamed.ActionItem;
import unnamed.DetailLoadCommentsTask;
import unnamed.DetailLoadHtmlTask;
import unnamed.DetailBindTask;
import unnamed.DetailResult;
import unnamed.ImageDownloader;
import unnamed.LinkClickSpan;
import unnamed.ListResult;
import unnamed.StatusResponse;
import unnamed.TextSegment;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailView;

/**
 * Weibo detail (actionType 2, uiControl 3): the post with author, text, image or repost, and the
 * reposts (tab 1) and comments (tab 2) lists, each with "load more".
 */
public class WeiboDetailPageActivity extends BaseActivity
{
	public ImageDownloader imageDownload = new ImageDownloader();
	public Bitmap graybmp;

	ActionItem actionItem;
	MyScrollView scrollView;
	ImageView avatarImage, contentImage, bottomAvatarImage;
	TextView nameText, weiboTagText, myInSendNameText, bottomSubstanceText, myDescText, httpsText, fansNumText, followNumText, blogNumText;
	RelativeLayout oldContentLayout, imageLayout, contentLayout, myInSendLayout;
	MyListView messageListView;
	ProgressDialog progressDialog;
	TextView shareTab, commentTab;
	View relatedButton, altButton, shareButton;

	/**
	 * Both tasks are created with this page when the activity object is constructed, before
	 * onCreate runs, and others reach them through getLoadTask and getLoadMoreTask.
	 */
	Runnable loadTask = new DetailLoadHtmlTask(this);
	Runnable loadMoreTask = new DetailLoadCommentsTask(this);
	/**
	 * Set and cleared by callers through setLoading; nothing in this class reads it.
	 */
	boolean loading;
	DetailResult detailResult;
	ListResult listResult;
	WeiboDetailAdapter firstAdapter, secondAdapter;
	/**
	 * Starts at 1, the reposts tab; 2 is the comments tab.
	 */
	int currentTab = 1;
	/** Next page of reposts and of comments (page 1 comes with the detail). */
	int firstListPage = 2, secondListPage = 2;
	Object paging;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra becomes an empty ActionItem, so getSourceId and other readers never hit
		// a null item after onCreate.
		if (actionItem == null) actionItem = new ActionItem();
		// addBar needs messageListView set and attached to a parent, so it runs after the
		// WeiboDetailView is constructed with this page.
		WeiboDetailView view = new WeiboDetailView(this, this);
		addBar();
		setContentView(view);
	}

	/** The loader sets the title on its own thread: it is shown on the UI thread. */
	@Override
	public void setTitle(final CharSequence t)
	{
		// Inside the lambda, super.setTitle is the Activity method, so this does not recurse into
		// the override. runOnUiThread runs it at once when already on the UI thread.
		runOnUiThread(() -> super.setTitle(t));
	}

	/** The tabs and the related, other and share buttons, placed above the list. */
	private void addBar()
	{
		LinearLayout bar = new LinearLayout(this);
		shareTab = new TextView(this);
		commentTab = new TextView(this);
		relatedButton = new Button(this);
		((Button) relatedButton).setText("相关");
		altButton = new Button(this);
		((Button) altButton).setText("更多");
		shareButton = new Button(this);
		((Button) shareButton).setText("分享");
		// Each of the five views gets width 0 and weight 1, so they share the bar's width equally.
		for (View v : new View[] {shareTab, commentTab, relatedButton, altButton, shareButton})
			bar.addView(v, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		ViewGroup parent = (ViewGroup) messageListView.getParent();
		// Inserting at the list's current index shifts the list one place on, so the bar comes
		// directly before it in the parent's child order.
		parent.addView(bar, parent.indexOfChild(messageListView));
	}

	/** Renders text pieces into a TextView; linked pieces run their action when tapped. */
	public static void renderSegments(WeiboDetailPageActivity page, ArrayList<TextSegment> segments, Object view)
	{
		// The segments are copied into a new List<Object> to match showContents' parameter type,
		// so the caller's list is not changed. The view must be a TextView.
		showContents(page, new ArrayList<Object>(segments), (TextView) view);
	}

	public static void showContents(WeiboDetailPageActivity page, List<Object> contents, TextView view)
	{
		// Example: a piece "Hi " without a link and a piece "#tag#" with a link give the text "Hi
		// #tag#", with one LinkClickSpan over characters 3 to 8.
		SpannableStringBuilder b = new SpannableStringBuilder();
		for (Object o : contents)
		{
			// Every element must be a TextSegment; anything else throws ClassCastException here.
			TextSegment s = (TextSegment) o;
			int start = b.length();
			b.append(s.text);
			// EXCLUSIVE_EXCLUSIVE keeps the span from growing when text is inserted at its edges.
			// A piece with a null link stays plain text.
			if (s.link != null) b.setSpan(new LinkClickSpan(page, s.link), start, b.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		view.setText(b);
		// LinkMovementMethod is what delivers taps to clickable spans in the text; without it the
		// links would only look styled.
		view.setMovementMethod(LinkMovementMethod.getInstance());
	}

	/** Binds the loaded post on the UI thread. */
	public static void showStatus(WeiboDetailPageActivity page, WeiboDetailPageActivity context, Object response)
	{
		// The cast happens here, on the caller's thread. DetailBindTask runs later from page's
		// handler, after this method has returned.
		page.handler.post(new DetailBindTask(page, (StatusResponse) response, context));
	}

	public static ActionItem getActionItem(WeiboDetailPageActivity a) { return a.actionItem; }
	/**
	 * Relies on onCreate having replaced a missing ActionItem, so actionItem is null only before
	 * onCreate.
	 */
	public static Object getSourceId(WeiboDetailPageActivity a) { return a.actionItem.sourceId; }
	public static Handler getHandler(WeiboDetailPageActivity a) { return a.handler; }
	public static Runnable getLoadTask(WeiboDetailPageActivity a) { return a.loadTask; }
	public static Runnable getLoadMoreTask(WeiboDetailPageActivity a) { return a.loadMoreTask; }
	public static boolean isLoading(WeiboDetailPageActivity a) { return a.loading; }
	public static void setLoading(WeiboDetailPageActivity a, boolean v) { a.loading = v; }
	public static DetailResult getDetailResult(WeiboDetailPageActivity a) { return a.detailResult; }
	/**
	 * setDetailResult and setListResult take Object and cast it, so a wrong type fails with
	 * ClassCastException at the call.
	 */
	public static void setDetailResult(WeiboDetailPageActivity a, Object v) { a.detailResult = (DetailResult) v; }
	public static ListResult getListResult(WeiboDetailPageActivity a) { return a.listResult; }
	public static void setListResult(WeiboDetailPageActivity a, Object v) { a.listResult = (ListResult) v; }
	public static WeiboDetailAdapter getFirstAdapter(WeiboDetailPageActivity a) { return a.firstAdapter; }
	public static void setFirstAdapter(WeiboDetailPageActivity a, WeiboDetailAdapter v) { a.firstAdapter = v; }
	public static WeiboDetailAdapter getSecondAdapter(WeiboDetailPageActivity a) { return a.secondAdapter; }
	public static void setSecondAdapter(WeiboDetailPageActivity a, WeiboDetailAdapter v) { a.secondAdapter = v; }
	public static int getCurrentTab(WeiboDetailPageActivity a) { return a.currentTab; }
	public static void setCurrentTab(WeiboDetailPageActivity a, int v) { a.currentTab = v; }
	public static int getFirstListPage(WeiboDetailPageActivity a) { return a.firstListPage; }
	public static void setFirstListPage(WeiboDetailPageActivity a, int v) { a.firstListPage = v; }
	public static int getSecondListPage(WeiboDetailPageActivity a) { return a.secondListPage; }
	public static void setSecondListPage(WeiboDetailPageActivity a, int v) { a.secondListPage = v; }
	public static void setPaging(WeiboDetailPageActivity a, Object v) { a.paging = v; }
	public static ProgressDialog getProgressDialog(WeiboDetailPageActivity a) { return a.progressDialog; }
	public static void setProgressDialog(WeiboDetailPageActivity a, ProgressDialog v) { a.progressDialog = v; }
	/**
	 * getListView and getMessageListView return the same messageListView; the first types it as a
	 * plain ListView.
	 */
	public static ListView getListView(WeiboDetailPageActivity a) { return a.messageListView; }
	public static MyListView getMessageListView(WeiboDetailPageActivity a) { return a.messageListView; }
	public static void setMessageListView(WeiboDetailPageActivity a, MyListView v) { a.messageListView = v; }
	public static MyScrollView getScrollView(WeiboDetailPageActivity a) { return a.scrollView; }
	public static void setScrollView(WeiboDetailPageActivity a, MyScrollView v) { a.scrollView = v; }
	/**
	 * Several accessors use names that differ from their fields. getAvatarView returns
	 * avatarImage, getContentTextView returns weiboTagText as an Object, getRetweetShareCountView
	 * returns fansNumText, getRetweetCommentCountView returns followNumText, and getSourceView
	 * returns httpsText.
	 */
	public static ImageView getAvatarView(WeiboDetailPageActivity a) { return a.avatarImage; }
	public static void setAvatarImage(WeiboDetailPageActivity a, ImageView v) { a.avatarImage = v; }
	public static TextView getNameView(WeiboDetailPageActivity a) { return a.nameText; }
	public static void setNameText(WeiboDetailPageActivity a, TextView v) { a.nameText = v; }
	public static Object getContentTextView(WeiboDetailPageActivity a) { return a.weiboTagText; }
	public static void setWeiboTagText(WeiboDetailPageActivity a, TextView v) { a.weiboTagText = v; }
	public static ImageView getStatusImageView(WeiboDetailPageActivity a) { return a.contentImage; }
	public static void setContentImage(WeiboDetailPageActivity a, ImageView v) { a.contentImage = v; }
	/**
	 * The retweet getters also map to differently named fields: the layout is oldContentLayout,
	 * the name myInSendNameText, the text bottomSubstanceText and the image bottomAvatarImage.
	 */
	public static View getRetweetLayout(WeiboDetailPageActivity a) { return a.oldContentLayout; }
	public static void setOldContentLayout(WeiboDetailPageActivity a, RelativeLayout v) { a.oldContentLayout = v; }
	public static TextView getRetweetNameView(WeiboDetailPageActivity a) { return a.myInSendNameText; }
	public static void setMyInSendNameText(WeiboDetailPageActivity a, TextView v) { a.myInSendNameText = v; }
	public static TextView getRetweetTextView(WeiboDetailPageActivity a) { return a.bottomSubstanceText; }
	public static void setBottomSubstanceText(WeiboDetailPageActivity a, TextView v) { a.bottomSubstanceText = v; }
	public static ImageView getRetweetImageView(WeiboDetailPageActivity a) { return a.bottomAvatarImage; }
	public static void setBottomAvatarImage(WeiboDetailPageActivity a, ImageView v) { a.bottomAvatarImage = v; }
	public static TextView getRetweetShareCountView(WeiboDetailPageActivity a) { return a.fansNumText; }
	public static void setFansNumText(WeiboDetailPageActivity a, TextView v) { a.fansNumText = v; }
	public static TextView getRetweetCommentCountView(WeiboDetailPageActivity a) { return a.followNumText; }
	public static void setFollowNumText(WeiboDetailPageActivity a, TextView v) { a.followNumText = v; }
	public static TextView getSourceView(WeiboDetailPageActivity a) { return a.httpsText; }
	public static void setHttpsText(WeiboDetailPageActivity a, TextView v) { a.httpsText = v; }
	public static void setMyDescText(WeiboDetailPageActivity a, TextView v) { a.myDescText = v; }
	public static void setBlogNumText(WeiboDetailPageActivity a, TextView v) { a.blogNumText = v; }
	public static void setImageLayout(WeiboDetailPageActivity a, RelativeLayout v) { a.imageLayout = v; }
	public static void setContentLayout(WeiboDetailPageActivity a, RelativeLayout v) { a.contentLayout = v; }
	public static void setMyInSendLayout(WeiboDetailPageActivity a, RelativeLayout v) { a.myInSendLayout = v; }
	public static TextView getShareTabView(WeiboDetailPageActivity a) { return a.shareTab; }
	public static TextView getCommentTabView(WeiboDetailPageActivity a) { return a.commentTab; }
	public static View getRelatedButton(WeiboDetailPageActivity a) { return a.relatedButton; }
	public static View getAltButton(WeiboDetailPageActivity a) { return a.altButton; }
	public static View getShareButton(WeiboDetailPageActivity a) { return a.shareButton; }
}
