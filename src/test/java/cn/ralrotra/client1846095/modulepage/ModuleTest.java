/*
 * Robolectric tests of the module page activity, its layout's module builders, the carousel
 * threads and the item click listener, run against the shared content server. Pages are opened
 * with DynaID and ActionParam extras and read once the layout body has children; each body child
 * is tagged with its module kind, which part() uses to find it. Most checks click a view and read
 * the next intent the activity started, because the handlers act by starting activities. The
 * carousel and click tests build modules from hand-made ModuleItem lists instead of a served page.
 */
package cn.ralrotra.client1846095.modulepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.TestSupport;
import unnamed.ModuleItem;
import unnamed.ModuleStyle;

/** J18 module page, J19 action group, the carousel rules and the item click rules. */
@RunWith(RobolectricTestRunner.class)
public class ModuleTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.server();
	}

	/**
	 * Builds and sets up the page, then drives the main looper until the body has at least one
	 * child, which happens once the page's answer has been laid out, whether modules or a message.
	 */
	private static ModulePageActivity open(int dynaId, String param) throws Exception
	{
		Intent i = new Intent().putExtra("DynaID", dynaId).putExtra("ActionParam", param);
		ModulePageActivity a = Robolectric.buildActivity(ModulePageActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.pageLayout.body.getChildCount() > 0);
		return a;
	}

	/**
	 * Returns the first body child whose tag equals kind, or null when no module of that kind was
	 * built; a child with a null tag never matches.
	 */
	private static View part(ModulePageActivity a, String kind)
	{
		for (int i = 0; i < a.pageLayout.body.getChildCount(); i++)
			if (kind.equals(a.pageLayout.body.getChildAt(i).getTag())) return a.pageLayout.body.getChildAt(i);
		return null;
	}

	@Test
	public void j18PageBuildsEveryModuleKindAndClicksRunActions() throws Exception
	{
		// Page 1 with a Page parameter and page 2 together must cover all fourteen module kinds;
		// neither alone has to.
		ModulePageActivity one = open(1, "&Page=1");
		ModulePageActivity two = open(2, "");
		HashSet<Object> kinds = new HashSet<Object>();
		for (ModulePageActivity a : Arrays.asList(one, two))
			for (int i = 0; i < a.pageLayout.body.getChildCount(); i++) kinds.add(a.pageLayout.body.getChildAt(i).getTag());
		// Set equality means the two pages may build no kind outside this list, and every listed
		// kind must appear at least once.
		assertEquals(new HashSet<Object>(Arrays.asList("SingleCarousels_Dot", "Search", "Channelnavigate_H", "ImageTitle",
				"ImageLink", "Jigsaw", "TextTitle", "TextLink", "ImagetxtSummary", "WeiboWall", "CarouselsAuto",
				"CarouselsManual", "TextLabel", "Channelnavigate_V")), kinds);
		assertEquals("专题", one.titleText.getText().toString());

		// A text link with one action opens its form.
		ModulePageLayout.TextLink link = (ModulePageLayout.TextLink)((android.view.ViewGroup)part(one, "TextLink")).getChildAt(0);
		link.performClick();
		Intent form = shadowOf(one).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("5", form.getStringExtra("SourceID"));

		// A channel of the grid opens its list.
		ModulePageLayout.Channelnavigate_H grid = (ModulePageLayout.Channelnavigate_H)part(one, "Channelnavigate_H");
		// performItemClick with a null view goes straight to the grid's item click listener for
		// position 0.
		grid.grid.performItemClick(null, 0, 0);
		assertEquals(CListGridActivity.class.getName(), shadowOf(one).getNextStartedActivity().getComponent().getClassName());

		// The search puts the typed word into the style's address.
		ModulePageLayout.Search search = (ModulePageLayout.Search)part(one, "Search");
		search.text.setText("猫");
		search.button.performClick();
		Intent found = shadowOf(one).getNextStartedActivity();
		assertEquals(CListGridActivity.class.getName(), found.getComponent().getClassName());
		// The extra holds the word exactly as typed, not URL-encoded.
		assertEquals("&Keyword=猫", found.getStringExtra("ActionParam"));

		// The wall builds each kind of row; a post's picture opens large.
		android.widget.ListAdapter wall = ((ModulePageLayout.WeiboWall)part(one, "WeiboWall")).list.getAdapter();
		// Row 0 is left to the next line, which casts its tag to the post holder; every other row
		// only has to carry some holder tag.
		for (int i = 1; i < wall.getCount(); i++) assertTrue(wall.getView(i, null, null).getTag() != null);
		WeiboWallAdapter.weiboViewHolder post = (WeiboWallAdapter.weiboViewHolder)wall.getView(0, null, null).getTag();
		assertEquals("今天天气真好", post.Content.getText().toString());
		// A recycled row of the banded list takes its new position's colour.
		android.widget.ListAdapter rows = ((ModulePageLayout.ImagetxtSummary)part(one, "ImagetxtSummary")).list.getAdapter();
		View row = rows.getView(0, null, null);
		// getView(1, row) reuses the view built for position 0, so the expected white 0xffffffff
		// must come from position 1 rather than stay from position 0.
		assertEquals(0xffffffff, ((android.graphics.drawable.ColorDrawable)rows.getView(1, row, null).getBackground()).getColor());
		post.Picture.performClick();
		// The picture click starts an activity whose SourceID is the picture's path, not a post
		// id.
		assertEquals("/img/p1.jpg", shadowOf(one).getNextStartedActivity().getStringExtra("SourceID"));

		// The server marks the label of the Tab asked for.
		ModulePageActivity tabbed = open(2, "&Tab=c");
		android.view.ViewGroup labels = (android.view.ViewGroup)((android.view.ViewGroup)part(tabbed, "TextLabel")).getChildAt(0);
		// The third label is expected to be the marked one for Tab=c, in white, while the first
		// keeps the unmarked 0xff333333.
		ModulePageLayout.TextLabel third = (ModulePageLayout.TextLabel)labels.getChildAt(2);
		assertEquals(0xffffffff, third.text.getCurrentTextColor());
		assertEquals(0xff333333, ((ModulePageLayout.TextLabel)labels.getChildAt(0)).text.getCurrentTextColor());
	}

	@Test
	public void unknownPageShowsTheServersMessage() throws Exception
	{
		ModulePageActivity a = open(99, "");
		// An unknown DynaID still gives the body one child: a TextView holding the server's
		// message instead of any module.
		assertEquals("没有这个页面", ((TextView)a.pageLayout.body.getChildAt(0)).getText().toString());
	}

	@Test
	public void j19SeveralActionsOpenTheGroupWithAnInnerChild() throws Exception
	{
		ModulePageActivity one = open(1, "");
		ModulePageLayout.ImageLink banner = (ModulePageLayout.ImageLink)((android.view.ViewGroup)part(one, "ImageLink")).getChildAt(0);
		banner.image.performClick();
		// The banner's item carries several actions, so its click starts the tab group instead of
		// a single action's screen.
		Intent group = shadowOf(one).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());

		// The group is built from the very intent the click started, so it receives the banner's
		// item.
		ContentActivityGroup g = Robolectric.buildActivity(ContentActivityGroup.class, group).setup().get();
		assertEquals(2, g.tabs.getChildCount());
		// ContentActivityGroup keeps the current group, its root view and its title text in static
		// fields, which the embedded child uses; these are compared with this instance.
		assertEquals(g, ContentActivityGroup.current);
		// The first action's screen runs in InnerMode inside the group, under the group's bar.
		ModulePageActivity child = (ModulePageActivity)g.getLocalActivityManager().getCurrentActivity();
		assertTrue(child.innerMode);
		assertNull(child.titlebar);
		// The child's decor view sits in a container whose parent is the group's root view, so the
		// child was attached inside the group rather than in its own window.
		assertSame(ContentActivityGroup.rootView, ((View)child.getWindow().getDecorView().getParent()).getParent());
		TestSupport.waitFor(() -> child.pageLayout.body.getChildCount() > 0);
		// Having no title bar, the child writes its page title into the group's shared title text.
		assertEquals("专题二", ContentActivityGroup.titleText.getText().toString());
		// The second tab swaps the news list in the same way; nothing starts on its own.
		g.tabs.getChildAt(1).performClick();
		Activity news = g.getLocalActivityManager().getCurrentActivity();
		assertTrue(news instanceof CListGridActivity);
		assertTrue(news.getIntent().getBooleanExtra("InnerMode", false));
		android.view.ViewGroup content = (android.view.ViewGroup)news.getWindow().getDecorView().getParent();
		assertEquals(1, content.getChildCount());
		assertNull(child.getWindow().getDecorView().getParent());
		assertNull(shadowOf(g).getNextStartedActivity());
		// getContentItems is a static accessor used here to read the list's loaded items from
		// outside.
		TestSupport.waitFor(() -> CListGridActivity.getContentItems((CListGridActivity)news).size() > 0);
	}

	/**
	 * Builds n items titled i0, i1 and so on, with picture /img/<i>.jpg; each gets one action per
	 * given type, all sharing the item's sourceId s<i>. With no types the actions array is empty,
	 * and a type that is not a number throws.
	 */
	private static ArrayList<ModuleItem> items(int n, String... actionTypes) throws Exception
	{
		ArrayList<ModuleItem> items = new ArrayList<ModuleItem>();
		for (int i = 0; i < n; i++)
		{
			org.json.JSONArray actions = new org.json.JSONArray();
			for (String t : actionTypes) actions.put(new JSONObject().put("title", "t" + t).put("actionType", Integer.parseInt(t)).put("sourceId", "s" + i));
			items.add(new ModuleItem(new JSONObject().put("title", "i" + i).put("imageUrl", "/img/" + i + ".jpg").put("actions", actions)));
		}
		return items;
	}

	@Test
	public void carouselsTurnEarlierWithColumnsAndEndWithThePage() throws Exception
	{
		// The page is set up without extras; only its layout is used to build modules by hand.
		ActivityController<ModulePageActivity> page = Robolectric.buildActivity(ModulePageActivity.class).setup();
		ModulePageLayout layout = page.get().pageLayout;
		// Five items: with three columns the auto carousel turns back at 1, with one only at 4.
		ModulePageLayout.CarouselsAuto three = (ModulePageLayout.CarouselsAuto)layout.buildModule("CarouselsAuto", new ModuleStyle(new JSONObject().put("columns", 3)), items(5, "3"));
		ModulePageLayout.CarouselsAuto one = (ModulePageLayout.CarouselsAuto)layout.buildModule("CarouselsAuto", new ModuleStyle(new JSONObject().put("columns", 1)), items(5, "3"));
		android.widget.LinearLayout box = new android.widget.LinearLayout(page.get());
		box.addView(three);
		box.addView(one);
		page.get().setContentView(box);
		// Both start backwards; the first step, at 0, turns them forward.
		TestSupport.waitFor(() -> !three.backwards && !one.backwards);
		assertEquals(0, three.gallery.getSelectedItemPosition());
		// Waiting for three to flip again catches it after its step to 1; by then one, which only
		// turns back at 4, has also reached 1 and still moves forward.
		TestSupport.waitFor(() -> three.backwards);
		assertEquals(1, three.gallery.getSelectedItemPosition());
		assertEquals(1, one.gallery.getSelectedItemPosition());
		assertFalse(one.backwards);
		// Leaving the page ends the turn threads.
		page.get().setContentView(new View(page.get()));
		TestSupport.idle();
		page.pause().stop().destroy();
		for (Thread t : layout.carousels)
		{
			t.join(1000);
			assertFalse(t.isAlive());
		}

		// A recycled cell bound to an item without a picture drops the earlier picture.
		ArrayList<ModuleItem> items = items(2);
		// An empty imageUrl is the no-picture case.
		items.get(1).imageUrl = "";
		GalleryCItemAdapter cells = new GalleryCItemAdapter(layout, page.get(), items, 0, new ModuleStyle(new JSONObject()));
		View cell = cells.getView(0, null, null);
		ImageView image = ((GalleryCItemAdapter.ViewHolder)cell.getTag()).image;
		image.setImageBitmap(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888));
		// Reusing the cell of item 0 for item 1 must clear the 1x1 bitmap set by hand on the
		// shared ImageView.
		cells.getView(1, cell, null);
		assertNull(image.getDrawable());
	}

	@Test
	public void itemClickRules() throws Exception
	{
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// The layout only needs an activity here; the listener starts its intents from it.
		ModulePageLayout layout = new ModulePageLayout(a, 0, "");
		// An item with no actions starts nothing.
		new ModulePageLayout.ImageLinkClickListener(layout, items(1).get(0)).onClick(null);
		assertNull(shadowOf(a).getNextStartedActivity());
		// A single action of type 3 opens ActionActivity with that action's sourceId s0.
		new ModulePageLayout.ImageLinkClickListener(layout, items(1, "3").get(0)).onClick(null);
		Intent one = shadowOf(a).getNextStartedActivity();
		assertEquals(ActionActivity.class.getName(), one.getComponent().getClassName());
		assertEquals("s0", one.getStringExtra("SourceID"));
		ModuleItem several = items(1, "3", "1").get(0);
		// Marking the second action selected still leaves both actions in the group's mitem extra;
		// only their count is checked.
		several.actions.get(1).selected = true;
		new ModulePageLayout.ImageLinkClickListener(layout, several).onClick(null);
		Intent group = shadowOf(a).getNextStartedActivity();
		assertEquals(ContentActivityGroup.class.getName(), group.getComponent().getClassName());
		assertEquals(2, ((ModuleItem)group.getSerializableExtra("mitem")).actions.size());
	}
}
