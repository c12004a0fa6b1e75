/*
 * Robolectric tests of the launcher activity main, run against the local content server. Each test
 * starts the server through TestSupport, builds main, then drives the main looper until the list
 * adapter appears, because the home list loads asynchronously. The first test checks the title,
 * the three-row menu, the first row and that the menu button shows the menu bar. The second passes
 * notice extras and checks that main first starts the followed item's content screen and then
 * shows the notice's single-row list.
 */
package cn.ralrotra.client1846095;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J1: the launcher loads the home from the stand-in server; the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class MainTest
{
	@Before
	public void setUp() throws Exception
	{
		// Also points the server_url preference at the running server before any activity is
		// built.
		TestSupport.server();
	}

	@Test
	public void homeShowsTitleMenuAndItems() throws Exception
	{
		main m = Robolectric.buildActivity(main.class).setup().get();
		TestSupport.waitFor(() -> m.listView.getAdapter() != null);
		ListView menu = (ListView) m.menuBar.findViewById(R.id.menu_list);
		System.out.println("title: " + m.titleText.getText());
		print("menu", menu.getAdapter());
		print("row", m.listView.getAdapter());
		assertEquals("掌上资讯", m.titleText.getText().toString());
		assertEquals(3, menu.getAdapter().getCount());
		assertEquals("今日要闻", m.listView.getAdapter().getItem(0).toString());
		m.btn_menu.performClick();
		assertEquals(View.VISIBLE, m.menuBar.getVisibility());
	}

	@Test
	public void noticeExtrasOpenTheFollowedItemAndItsHome() throws Exception
	{
		// ZhuiID 9 comes back as the String extra SourceID "9" on the content screen that main
		// starts.
		Intent notice = new Intent().putExtra("SCID", 7).putExtra("NewContent", "3条新内容").putExtra("ZhuiType", 2).putExtra("ZhuiID", 9);
		main m = Robolectric.buildActivity(main.class, notice).setup().get();
		Intent started = shadowOf(m).getNextStartedActivity();
		assertEquals(ContentShowActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("9", started.getStringExtra("SourceID"));
		TestSupport.waitFor(() -> m.listView.getAdapter() != null);
		assertEquals("新内容", m.titleText.getText().toString());
		assertTrue(m.listView.getAdapter().getCount() == 1);
	}

	private static void print(String what, ListAdapter a)
	{
		// Prints every row of the adapter so a failing run shows what was loaded.
		for (int i = 0; i < a.getCount(); i++) System.out.println(what + ": " + a.getItem(i));
	}
}
