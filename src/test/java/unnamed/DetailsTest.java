/*
 * Robolectric tests that drive the app's detail screens (content page, commodity, weibo, person
 * and image viewer) against the server that TestSupport.server() provides. Each test builds an
 * ActionItem with item(). open() routes it through ActionIntents.startAction on a bare host
 * activity, checks which screen the started intent names, and builds that screen from the same
 * intent. Results arrive asynchronously, so assertions wait with TestSupport.waitFor on the HTML
 * last given to a WebView, an adapter being set, or the latest AlertDialog. The dialog helpers
 * always read the most recent dialog, so each dialog step must follow the step that raised it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import cn.ralrotra.client1846095.CommodityDetailPageActivity;
import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.ImageViewDialogActivity;
import cn.ralrotra.client1846095.ImageViewerActivity;
import cn.ralrotra.client1846095.PersonDetailPageActivity;
import cn.ralrotra.client1846095.TestSupport;
import cn.ralrotra.client1846095.WeiboDetailPageActivity;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest
{
	/**
	 * The Robolectric application; its shadow records activities started outside any one screen,
	 * such as the dial intent from an action group.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception
	{
		// Runs before every test so each screen built later has the server to load from;
		// personPage also reads request counts through this same call.
		TestSupport.server();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds the minimal ActionItem a screen needs. In these tests type 2 selects a detail screen
	 * by uiControl (0 content, 2 commodity, 3 weibo, 301 person), and type 11 selects the image
	 * viewer.
	 */
	private static ActionItem item(int type, int ui, String source)
	{
		ActionItem a = new ActionItem();
		a.actionType = type;
		a.uiControl = ui;
		a.sourceId = source;
		return a;
	}

	/** Runs the action as the app does and builds the screen it started. */
	@SuppressWarnings("unchecked")
	private <T extends Activity> T open(ActionItem a, Class<T> expected) throws Exception
	{
		// A plain Activity hosts the start, so its shadow records the intent instead of launching
		// anything.
		Activity host = Robolectric.buildActivity(Activity.class).setup().get();
		ActionIntents.startAction(host, a);
		Intent i = shadowOf(host).getNextStartedActivity();
		// Fails early if the action routed to a different screen than expected.
		assertEquals(expected.getName(), i.getComponent().getClassName());
		// The screen is built from the same intent, so it sees the extras that startAction put
		// there.
		return Robolectric.buildActivity(expected, i).setup().get();
	}

	private static String html(WebView w)
	{
		// Yields empty text until the WebView has received data through loadDataWithBaseURL, so
		// contains() checks in waitFor never meet null.
		return shadowOf(w).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(w).getLastLoadDataWithBaseURL().data;
	}

	/** Waits for a list dialog (the loading spinner is a dialog too). */
	private static AlertDialog listDialog() throws Exception
	{
		// Requiring a list view passes over a latest dialog that has none, so the wait ends only
		// when a list-style dialog is on top.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
			&& ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getListView() != null);
		return dialog();
	}

	private static AlertDialog dialog()
	{
		// This is always the most recent dialog shown; earlier dialogs are not reachable through
		// this helper.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	private ContentShowActivity content(String id) throws Exception
	{
		// The page counts as loaded once its HTML contains an h1 tag.
		final ContentShowActivity a = open(item(2, 0, id), ContentShowActivity.class);
		TestSupport.waitFor(() -> html(a.webView).contains("<h1>"));
		return a;
	}

	@Test
	public void contentPageLoads() throws Exception
	{
		ContentShowActivity a = content("c1");
		assertTrue(html(a.webView).contains("正文"));
		assertEquals("新闻一", a.titleText.getText().toString());
		// The c1 page carries two actions and is the only entry in historyStack.
		assertEquals(2, a.actionItems.size());
		assertEquals(1, a.historyStack.size());
		// A page's alert waits for its button, which lets the page's script go on.
		final boolean[] confirmed = {false};
		assertTrue(shadowOf(a.webView).getWebChromeClient().onJsAlert(a.webView, "", "你好", new android.webkit.JsResult(r -> confirmed[0] = r.getResult())));
		// The app's dismiss button is the negative one, yet clicking it still confirms the alert,
		// as confirmed[0] shows.
		dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the posted click handling before the check.
		TestSupport.idle();
		assertTrue(confirmed[0]);
	}

	@Test
	public void commodityPageShowsContent() throws Exception
	{
		final CommodityDetailPageActivity a = open(item(2, 2, "c2"), CommodityDetailPageActivity.class);
		TestSupport.waitFor(() -> html(a.webView).contains("第二篇"));
	}

	@Test
	public void routing() throws Exception
	{
		ContentShowActivity a = content("c1");
		// An empty path gives the server root that the Jump.aspx links below are built on.
		String base = AppConfig.getBaseUrl(a, "");
		WebViewClient c = shadowOf(a.webView).getWebViewClient();
		// an action index runs the page's action
		assertTrue(c.shouldOverrideUrlLoading(a.webView, base + "/content/Jump.aspx?action=1"));
		// action=1 picks an entry from the page's actionItems; here that entry opens
		// PersonDetailPageActivity.
		assertEquals(PersonDetailPageActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// an index past the end is ignored
		assertTrue(c.shouldOverrideUrlLoading(a.webView, base + "/content/Jump.aspx?action=5"));
		// With two actions, index 5 is out of range: nothing starts, but the link is still
		// consumed.
		assertEquals(null, shadowOf(a).getNextStartedActivity());
		// other links load in the WebView
		assertFalse(c.shouldOverrideUrlLoading(a.webView, "http://example.com/x.html"));
		// A Jump.aspx link with no recognised parameter is still reported as handled by routeUrl.
		assertTrue(AppLogger.routeUrl(a, base + "/content/Jump.aspx?x=1").handled);
		// action group: the server's single action runs
		assertTrue(c.shouldOverrideUrlLoading(a.webView, base + "/content/Jump.aspx?actionid=7"));
		TestSupport.waitFor(() -> {
			Intent i = shadowOf(app).getNextStartedActivity();
			return i != null && Intent.ACTION_DIAL.equals(i.getAction()) && "tel:110".equals(i.getDataString());
		});
		// url together with title asks for a new page, and the relative url is joined to the base,
		// so /x becomes base + "/x".
		UrlRouteResult r = AppLogger.routeUrl(a, base + "/content/Jump.aspx?url=/x&title=T");
		assertTrue(r.loadNew);
		assertEquals(base + "/x", r.url);
		assertEquals("T", r.title);
	}

	@Test
	public void historyBackAndForward() throws Exception
	{
		final ContentShowActivity a = content("c1");
		// the page's own link "下一篇" names the next page by its path on the server
		String next = AppConfig.getBaseUrl(a, "") + "/content/Jump.aspx?url=/content/Show.aspx%3Fid%3Dc2&title=%E6%96%B0%E9%97%BB%E4%BA%8C";
		assertTrue(shadowOf(a.webView).getWebViewClient().shouldOverrideUrlLoading(a.webView, next));
		TestSupport.waitFor(() -> html(a.webView).contains("第二篇"));
		// Following the link pushes a second history entry and takes the screen title from the
		// link.
		assertEquals(2, a.historyStack.size());
		assertEquals("新闻二", a.titleText.getText().toString());
		// goBack pushes the current page onto pageStack, the forward stack, leaving one entry
		// there.
		a.goBack();
		TestSupport.waitFor(() -> html(a.webView).contains("正文"));
		assertEquals(1, a.pageStack.size());
		assertEquals("新闻一", a.titleText.getText().toString());
		// goForward pops that entry again, emptying the forward stack.
		a.goForward();
		TestSupport.waitFor(() -> html(a.webView).contains("第二篇"));
		assertEquals(0, a.pageStack.size());
		// a page the WebView follows itself clears the forward stack
		a.goBack();
		TestSupport.waitFor(() -> a.pageStack.size() == 1 && html(a.webView).contains("正文"));
		// Any visited-history update reported by the WebView itself discards the forward entries.
		shadowOf(a.webView).getWebViewClient().doUpdateVisitedHistory(a.webView, "http://example.com/y", false);
		assertEquals(0, a.pageStack.size());
	}

	private WeiboDetailPageActivity weibo(String id) throws Exception
	{
		return open(item(2, 3, id), WeiboDetailPageActivity.class);
	}

	@Test
	public void weiboDetailAndLoadMore() throws Exception
	{
		final WeiboDetailPageActivity a = weibo("w1");
		// The list adapter is set only after the detail data has arrived.
		TestSupport.waitFor(() -> WeiboDetailPageActivity.getListView(a).getAdapter() != null);
		assertEquals("张三", WeiboDetailPageActivity.getNameView(a).getText().toString());
		assertEquals("微博详情", a.titleText.getText().toString());
		assertEquals("今天天气好 #话题#", ((android.widget.TextView) WeiboDetailPageActivity.getContentTextView(a)).getText().toString());
		final WeiboDetailAdapter first = WeiboDetailPageActivity.getFirstAdapter(a);
		// Three rows: two items plus a trailing LoadMoreItem.
		assertEquals(3, first.getCount());
		assertTrue(first.getItem(2) instanceof LoadMoreItem);
		// "load more" appends page 2 (the last) and drops the more row
		first.getView(2, null, null).performClick();
		// The count stays 3 because page 2 adds one item while its last-page status removes the
		// more row.
		TestSupport.waitFor(() -> first.getCount() == 3 && !(first.getItem(2) instanceof LoadMoreItem));
		assertEquals("孙七", ((WeiboItem) first.getItem(2)).user.name);
		// the comments tab
		WeiboDetailPageActivity.getCommentTabView(a).performClick();
		// Idling the main looper for 600 ms runs what the tab click posts before the tab and
		// adapter are read.
		ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
		// Tab 2 is the comments tab, and its adapter holds one comment.
		assertEquals(2, WeiboDetailPageActivity.getCurrentTab(a));
		assertEquals(1, WeiboDetailPageActivity.getSecondAdapter(a).getCount());
	}

	@Test
	public void weiboRefusedOffersRetry() throws Exception
	{
		final WeiboDetailPageActivity a = weibo("nope");
		// The refused id "nope" ends in a two-item list dialog instead of content.
		AlertDialog d = listDialog();
		assertEquals(2, d.getListView().getCount());
		// Loading must have ended before the retry choice is offered.
		assertFalse(WeiboDetailPageActivity.isLoading(a));
		shadowOf(d).clickOnItem(0);
		// Item 0 retries; this shows up as a new latest dialog, such as the loading spinner,
		// replacing d.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != d);
	}

	@Test
	public void personPage() throws Exception
	{
		final PersonDetailPageActivity a = open(item(2, 301, "p1"), PersonDetailPageActivity.class);
		TestSupport.waitFor(() -> a.listView.getAdapter() != null);
		assertEquals("张三", a.headerTitle.getText().toString());
		assertEquals("10086", a.firstRowValue.getText().toString());
		// For p1 the third row is hidden and the list holds two entries.
		assertEquals(android.view.View.GONE, a.thirdRow.getVisibility());
		assertEquals(2, a.listView.getAdapter().getCount());
		assertEquals("更多", a.actionButton.getText().toString());
		// The action button opens a three-item list dialog, and item 1 starts a dial.
		a.actionButton.performClick();
		AlertDialog d = dialog();
		assertEquals(3, d.getListView().getCount());
		shadowOf(d).clickOnItem(1);
		assertEquals(Intent.ACTION_DIAL, shadowOf(a).getNextStartedActivity().getAction());
		// 取消 closes the more dialog without reloading the page
		int asked = TestSupport.server().requests.get("/content/PersonPage");
		a.actionButton.performClick();
		shadowOf(dialog()).clickOnItem(2);
		// The pause gives any reload time to reach the server before the counts are compared.
		Thread.sleep(300);
		assertEquals(asked, (int) TestSupport.server().requests.get("/content/PersonPage"));
	}

	@Test
	public void personRefusedAndUnreachableRetry() throws Exception
	{
		final PersonDetailPageActivity a = open(item(2, 301, "nobody"), PersonDetailPageActivity.class);
		// The unknown person "nobody" gives a three-item list dialog.
		assertEquals(3, listDialog().getListView().getCount());
		ActionItem far = item(2, 301, "p1");
		// Pointing this item at an address with no server makes the load fail, so a positive retry
		// button appears.
		far.server = "http://127.0.0.1:1";
		final PersonDetailPageActivity b = open(far, PersonDetailPageActivity.class);
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
			&& ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null
			&& ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).isShown());
		// Clearing server on the screen's own ActionItem makes the retry load from the default
		// server, and the list fills.
		PersonDetailPageActivity.getActionItem(b).server = null;
		dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> b.listView.getAdapter() != null);
	}

	@Test
	public void imageViewerAndDialog() throws Exception
	{
		final ImageViewerActivity v = open(item(11, 0, "s1"), ImageViewerActivity.class);
		TestSupport.waitFor(() -> ImageViewerActivity.getCurrentImage(v) != null);
		// Source s1 resolves to /img/a.jpg as the current image.
		assertEquals("/img/a.jpg", ImageViewerActivity.getCurrentImage(v));
		// The dialog activity is built directly with a SourceID extra, not through startAction.
		ImageViewDialogActivity d = Robolectric.buildActivity(ImageViewDialogActivity.class,
			new Intent(app, ImageViewDialogActivity.class).putExtra("SourceID", "/img/b.jpg")).setup().get();
		((android.view.ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0).performClick();
		// Clicking its root view passes the same SourceID on to ImageViewerActivity and finishes
		// the dialog.
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(ImageViewerActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("/img/b.jpg", i.getStringExtra("SourceID"));
		assertTrue(d.isFinishing());
	}
}
