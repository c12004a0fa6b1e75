/*
 * Robolectric tests for the channel list screens. Each starts from an ActionItem of type 1 routed
 * through ActionIntents.startAction on a bare host activity. uiControl picks the screen (1 grid, 2
 * gallery, 3 image-text grid, 4 full list, 5 plain list) and sourceId picks the channel; the test
 * then builds that screen from the started intent and waits for its items. Paging is driven by
 * calling the scroll or selection listener directly. Failures come from pointing the item's server
 * at an address with no server, and setting it back to null lets the retry succeed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import cn.ralrotra.client1846095.CListActivity;
import cn.ralrotra.client1846095.CListFullActivity;
import cn.ralrotra.client1846095.CListGalleryActivity;
import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.CListGridImgTxtActivity;
import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The channel lists (J2 to J5) against the stand-in server's list.json. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest
{
	/**
	 * A fresh host for each test, so getNextStartedActivity only sees intents from that test.
	 */
	private Activity host;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.server();
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/** Starts the channel's action the way the app does and returns the started intent. */
	private Intent start(int uiControl, String sourceId, String param)
	{
		ActionItem item = new ActionItem();
		item.actionType = 1;
		item.uiControl = uiControl;
		item.sourceId = sourceId;
		// actionParam is passed unchanged; the gallery test uses it to append a PageSize query
		// part.
		item.actionParam = param;
		ActionIntents.startAction(host, item);
		return shadowOf(host).getNextStartedActivity();
	}

	private CListGridActivity grid(String sourceId, String param) throws Exception
	{
		Intent i = start(1, sourceId, param);
		assertEquals(CListGridActivity.class.getName(), i.getComponent().getClassName());
		return Robolectric.buildActivity(CListGridActivity.class, i).setup().get();
	}

	@Test
	public void gridShowsChannelAndNextPageOnScroll() throws Exception
	{
		final CListGridActivity a = grid("1", "");
		// Channel 1's first page has 18 items, and the channel reports two pages in all.
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 18);
		assertEquals("新闻", a.titleText.getText().toString());
		assertEquals(2, a.pageCount);
		assertEquals(18, a.gridView.getAdapter().getCount());
		// The server's page is longer than the screen, so the grid can scroll to its end.
		TestSupport.idle();
		assertTrue(a.gridView.getChildCount() > 0 && a.gridView.getLastVisiblePosition() < a.gridView.getAdapter().getCount() - 1);
		// The last cell comes into sight: page 2 is appended.
		shadowOf(a.gridView).getOnScrollListener().onScroll(a.gridView, 6, 12, 18);
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 24);
		// Page 2 adds six items, 24 in all, and currentPage becomes 2.
		assertEquals(2, a.currentPage);
		assertEquals("天气预报", ((ContentItem) CListGridActivity.getContentItems(a).get(14)).title);
	}

	@Test
	public void folderOpensItsContents() throws Exception
	{
		final CListGridActivity a = grid("5", "");
		TestSupport.waitFor(() -> CListGridActivity.getFolderItems(a).size() == 2);
		// Channel 5 holds folders, so the grid first uses GridFolderAdapter.
		assertTrue(a.gridView.getAdapter() instanceof GridFolderAdapter);
		// Opening folder 1 loads its two items, clears the folder list and switches to
		// GridItemAdapter.
		a.gridView.getAdapter().getView(1, null, a.gridView).performClick();
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 2);
		assertEquals(0, CListGridActivity.getFolderItems(a).size());
		assertEquals("人物", a.titleText.getText().toString());
		assertTrue(a.gridView.getAdapter() instanceof GridItemAdapter);
	}

	@Test
	public void menuChannelSwitchesChannel() throws Exception
	{
		final CListGridActivity a = grid("1", "");
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 18);
		assertEquals(0, CListGridActivity.getSelectedChannel(a));
		ListView menu = (ListView) a.menuBar.findViewById(R.id.menu_list);
		// Row 2 of the side menu switches to channel index 2, which has eight items.
		View row = menu.getAdapter().getView(2, null, menu);
		row.findViewById(R.id.channel_item_name).performClick();
		TestSupport.waitFor(() -> "推荐".equals(a.titleText.getText().toString()));
		assertEquals(8, CListGridActivity.getContentItems(a).size());
		assertEquals(2, CListGridActivity.getSelectedChannel(a));
	}

	@Test
	public void failedLoadOffersRetry() throws Exception
	{
		Intent i = start(1, "1", "");
		// The ActionItem is read back from the intent, given a failing server and put back, so the
		// screen's first load fails.
		ActionItem item = (ActionItem) i.getSerializableExtra("ActionItem");
		item.server = "http://127.0.0.1:1";
		i.putExtra("ActionItem", item);
		final CListGridActivity a = Robolectric.buildActivity(CListGridActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.statusDialog != null);
		AlertDialog d = a.statusDialog;
		// Clearing server on the screen's channel before the retry lets the second attempt succeed
		// and close the status dialog.
		a.channel.server = null;
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 18);
		assertTrue(!d.isShowing());
		// A failed next page, cancelled, is asked again by the next scroll.
		a.channel.server = "http://127.0.0.1:1";
		// Restoring the failing server makes this page-2 request fail and raise a new status
		// dialog.
		shadowOf(a.gridView).getOnScrollListener().onScroll(a.gridView, 6, 12, 18);
		TestSupport.waitFor(() -> a.statusDialog != null && a.statusDialog != d);
		a.statusDialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		// Cancelling leaves currentPage at 1, so page 2 is still unloaded and the next scroll
		// requests it again.
		assertEquals(1, a.currentPage);
		a.channel.server = null;
		shadowOf(a.gridView).getOnScrollListener().onScroll(a.gridView, 6, 12, 18);
		TestSupport.waitFor(() -> CListGridActivity.getContentItems(a).size() == 24);
	}

	@Test
	public void emptyChannelShowsMessageAndActions() throws Exception
	{
		final CListGridActivity a = grid("6", "");
		TestSupport.waitFor(() -> a.statusDialog != null);
		ShadowAlertDialog d = shadowOf(a.statusDialog);
		// Channel 6 is empty: the status dialog shows this title with three choices, and item 0
		// opens channel 1.
		assertEquals("本栏目暂无内容", d.getTitle().toString());
		assertEquals(3, d.getItems().length);
		d.clickOnItem(0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("1", ((ActionItem) next.getSerializableExtra("ActionItem")).sourceId);
	}

	@Test
	public void galleryPagesAtTheEndAndOpensItem() throws Exception
	{
		Intent i = start(2, "2", "&PageSize=9");
		final CListGalleryActivity a = Robolectric.buildActivity(CListGalleryActivity.class, i).setup().get();
		TestSupport.waitFor(() -> CListGalleryActivity.getContentItems(a).size() == 9);
		// With PageSize=9, selecting position 8 (the last loaded) fetches the next page, which
		// brings the total to 10.
		a.gallery.getOnItemSelectedListener().onItemSelected(a.gallery, null, 8, 8);
		TestSupport.waitFor(() -> CListGalleryActivity.getContentItems(a).size() == 10);
		// Clicking item 0 opens ContentShowActivity with that item's SourceID.
		a.gallery.performItemClick(null, 0, 0);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("201", next.getStringExtra("SourceID"));
	}

	@Test
	public void imageTextGridShowsAndOpensItems() throws Exception
	{
		Intent i = start(3, "4", "");
		final CListGridImgTxtActivity a = Robolectric.buildActivity(CListGridImgTxtActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.gridView.getAdapter().getCount() == 8);
		// Cell 2 of channel 4's eight-cell image-text grid starts a screen with SourceID 403.
		a.gridView.getAdapter().getView(2, null, a.gridView).performClick();
		assertEquals("403", shadowOf(a).getNextStartedActivity().getStringExtra("SourceID"));
	}

	@Test
	public void fullAndPlainListsShowTheChannel() throws Exception
	{
		int[] controls = {4, 5};
		Class[] screens = {CListFullActivity.class, CListActivity.class};
		for (int k = 0; k < controls.length; k++)
		{
			Intent i = start(controls[k], "1", "");
			assertEquals(screens[k].getName(), i.getComponent().getClassName());
			// Both screens are cast to CListGridImgTxtActivity and use its gridView, and each
			// shows channel 1's 18 items.
			final CListGridImgTxtActivity a = (CListGridImgTxtActivity) Robolectric.buildActivity(screens[k], i).setup().get();
			TestSupport.waitFor(() -> a.gridView.getAdapter().getCount() == 18);
		}
	}
}
