/*
 * Robolectric tests of the web page, HTML mode, PhoneGap, file browser, album and media player
 * screens. Each screen is built directly with start() from a hand-made intent. The tests drive
 * them through Robolectric shadows: WebView history and clients, alert dialogs, and registered
 * media info. press() clicks a dialog button while a temporary SecurityManager turns System.exit
 * into a recorded status. That lets an "exit the app" button be asserted without ending the test
 * JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import cn.ralrotra.client1846095.AlbumActivity;
import cn.ralrotra.client1846095.FileListActivity;
import cn.ralrotra.client1846095.HtmlModeActivity;
import cn.ralrotra.client1846095.MediaPlayerActivity;
import cn.ralrotra.client1846095.PhoneGap;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.WebActivity;
import cn.ralrotra.client1846095.TestSupport;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class WebMediaTest
{
	private static <T extends Activity> T start(Class<T> c, Intent i)
	{
		// setClass replaces any component on i with c, so a caller may pass a bare Intent carrying
		// only extras.
		return Robolectric.buildActivity(c, i.setClass(RuntimeEnvironment.getApplication(), c)).setup().get();
	}

	private static AlertDialog dialog()
	{
		// Takes the last dialog shown anywhere in this test. The assertion fails the test if none
		// was shown.
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(d);
		return d;
	}

	/** Presses a dialog button; an exit of the process comes back as its code (null when none). */
	@SuppressWarnings("removal")
	private static Integer press(AlertDialog d, int which)
	{
		// The previous manager is put back in finally, so later code runs without the
		// exit-catching manager.
		SecurityManager old = System.getSecurityManager();
		// A one-element array, because the anonymous manager can write only through an effectively
		// final local.
		final Integer[] code = new Integer[1];
		System.setSecurityManager(new SecurityManager()
		{
			// Allows every other permission check, including the one needed to set the old manager
			// back.
			public void checkPermission(java.security.Permission p)
			{
			}

			public void checkExit(int status)
			{
				code[0] = status;
				// Throwing stops System.exit, so the JVM keeps running. The exception unwinds out
				// of the click and is swallowed by the empty catch.
				throw new SecurityException("exit");
			}
		});
		try
		{
			d.getButton(which).performClick();
			TestSupport.idle();
		}
		catch (SecurityException e)
		{
		}
		finally
		{
			System.setSecurityManager(old);
		}
		// Null when the button never tried to exit, as with a "no" button. A positive result is
		// the status passed to System.exit.
		return code[0];
	}

	private static int image(ImageView v)
	{
		// Compares a view's image by the drawable resource it was created from.
		return shadowOf(v.getDrawable()).getCreatedFromResId();
	}

	private static void touch(View v, int action, float y)
	{
		// Every touch lands at x = 5, with downTime 0 and the given y. Callers that need another x
		// build their event themselves.
		v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, y, 0));
	}

	// J15: action type 10 opens the page with {0} replaced by the saved user name
	@Test
	public void webPageLoadsSourceWithUserName()
	{
		// The saved user name is what replaces {0} in the page address.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("username", "alice").commit();
		ActionItem item = new ActionItem();
		item.actionType = 10;
		item.title = "Page";
		item.sourceId = "http://h/page?u={0}";
		Intent i = ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item, "");
		assertEquals(WebActivity.class.getName(), i.getComponent().getClassName());
		WebActivity a = start(WebActivity.class, i);
		// {0} in the source has become "alice".
		assertEquals("http://h/page?u=alice", shadowOf(a.webView).getLastLoadedUrl());
		assertEquals("Page", a.titleText.getText().toString());
	}

	// Web history: back and forward follow the WebView; the back image follows the rule; no history finishes
	@Test
	public void webHistoryBackForwardAndFinish()
	{
		WebActivity a = start(WebActivity.class, new Intent().putExtra("SourceID", "http://h/1"));
		ShadowWebView w = shadowOf(a.webView);
		// The WebViewClient must be a WebPageHolder, or this cast fails.
		WebPageHolder holder = (WebPageHolder) w.getWebViewClient();
		for (String u : new String[] { "http://h/1", "http://h/2" })
		{
			w.pushEntryToHistory(u);
			// Each page is pushed onto the shadow history and reported as visited, as a WebView
			// would after loading it.
			holder.doUpdateVisitedHistory(a.webView, u, false);
		}
		// A reload of h/2 is reported with isReload true and does not grow the activity's history,
		// which stays at 2.
		holder.doUpdateVisitedHistory(a.webView, "http://h/2", true);
		assertEquals(2, a.history.size());
		ImageView back = WebActivity.getBackButton(a);
		back.performClick();
		assertEquals(1, w.getGoBackInvocations());
		// After one step back the back button shows statetoolbar_backward.
		assertEquals(R.drawable.statetoolbar_backward, image(back));
		assertEquals("http://h/1", a.webView.getOriginalUrl());
		((android.view.ViewGroup) back.getParent()).getChildAt(1).performClick();
		assertEquals(1, w.getGoForwardInvocations());
		assertEquals("http://h/2", a.webView.getOriginalUrl());
		((android.view.ViewGroup) back.getParent()).getChildAt(2).performClick();
		assertEquals(1, w.getReloadInvocations());
		// The first press of the left button is handled without finishing and switches the back
		// image to selector_goback. Only the second press finishes the activity.
		a.btn_left.performClick();
		assertEquals(R.drawable.selector_goback, image(back));
		assertFalse(a.isFinishing());
		a.btn_left.performClick();
		assertTrue(a.isFinishing());
	}

	// Web swipe: a touch hides the loading tip; a right swipe on an unscrolled page lets the frame take touches
	@Test
	public void webSwipeHandsTouchesToFrame()
	{
		WebActivity a = start(WebActivity.class, new Intent().putExtra("SourceID", "http://h/1"));
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		// Any touch down on the page hides the collapsible loading tip.
		assertEquals(View.GONE, WebActivity.getCollapsibleView(a).getVisibility());
		// From the down at x = 5 this is a move of +45 px, a right swipe on a page that has not
		// scrolled, so the frame starts taking touches.
		a.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 50, 10, 0));
		assertTrue(a.mainview.isTouchable());
		// Moving back to x = 1, left of the down point, hands touches back to the WebView.
		a.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 10, 0));
		assertFalse(a.mainview.isTouchable());
	}

	// J30: HTML mode loads full screen; a given title stays; toolbar toggles and comes back
	@Test
	public void htmlModeLoadsTogglesAndKeepsTitle()
	{
		HtmlModeActivity a = start(HtmlModeActivity.class, new Intent().putExtra("SourceID", "http://h/app").putExtra("Title", "App"));
		assertEquals("http://h/app", shadowOf(a.webView).getLastLoadedUrl());
		// A Title extra locks the title, so the page's own title is not used.
		assertTrue(a.helper.titleLocked);
		// Finishing the page load is simulated here. With the title locked, the activity title
		// stays "App".
		shadowOf(a.webView).getWebViewClient().onPageFinished(a.webView, "http://h/app");
		assertEquals("App", a.getTitle().toString());
		touch(a.webView, MotionEvent.ACTION_DOWN, 10);
		assertEquals(View.GONE, HtmlModeActivity.getToolbarView(a).getVisibility());
		assertEquals(View.VISIBLE, HtmlModeActivity.getMenuView(a).getVisibility());
		// Dragging either floating view moves both together.
		View menu = HtmlModeActivity.getMenuView(a), side = HtmlModeActivity.getSideView(a);
		// Lets layout run so that getTop returns real positions before the drag.
		TestSupport.idle();
		int top = menu.getTop();
		touch(side, MotionEvent.ACTION_DOWN, 100);
		touch(side, MotionEvent.ACTION_MOVE, 170);
		touch(side, MotionEvent.ACTION_UP, 170);
		// The drag from y 100 to 170 moves the side view 70 px, and the menu follows by the same
		// amount.
		assertEquals(top + 70, side.getTop());
		assertEquals(top + 70, menu.getTop());
		touch(menu, MotionEvent.ACTION_DOWN, 170);
		touch(menu, MotionEvent.ACTION_MOVE, 150);
		touch(menu, MotionEvent.ACTION_UP, 150);
		// The menu drag from 170 to 150 is −20 px, so both views end 70 − 20 = 50 px below where
		// they started.
		assertEquals(top + 50, side.getTop());
		assertEquals(View.GONE, HtmlModeActivity.getToolbarView(a).getVisibility());
		// A tap on the side view brings the toolbar back.
		touch(side, MotionEvent.ACTION_DOWN, 100);
		// A down and up only 2 px apart counts as a tap, not a drag.
		touch(side, MotionEvent.ACTION_UP, 102);
		assertEquals(View.VISIBLE, HtmlModeActivity.getToolbarView(a).getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
	}

	// HTML back rule: back in history first; on the first page the exit prompt; "no" stays, "yes" ends the app
	@Test
	public void htmlBackGoesBackThenAsksToExit()
	{
		HtmlModeActivity a = start(HtmlModeActivity.class, new Intent().putExtra("SourceID", "http://h/1"));
		ShadowWebView w = shadowOf(a.webView);
		w.pushEntryToHistory("http://h/1");
		// Two history entries let the first back press go back a page.
		w.pushEntryToHistory("http://h/2");
		a.onBackPressed();
		assertEquals(1, w.getGoBackInvocations());
		// The shadow history now has nothing further back, so this press shows the exit prompt
		// instead.
		a.onBackPressed();
		assertNull(press(dialog(), DialogInterface.BUTTON_NEGATIVE));
		assertFalse(a.isFinishing());
		a.onBackPressed();
		// "Yes" calls System.exit(0), which press catches and returns as 0.
		assertEquals(Integer.valueOf(0), press(dialog(), DialogInterface.BUTTON_POSITIVE));
		assertTrue(a.isFinishing());
	}

	// HTML mode's start page from the server; a page's file input opens the chooser (the file
	// browser among its targets) and the pick reaches the page; the download prompt
	@Test
	public void htmlStartPageFileChooserAndDownload() throws Exception
	{
		String server = TestSupport.server().url();
		// With no SourceID, HTML mode loads the server's start page.
		HtmlModeActivity a = start(HtmlModeActivity.class, new Intent());
		assertEquals(server, shadowOf(a.webView).getLastLoadedUrl());
		String page = HttpHelper.fetch(a, server, 0, false, false);
		assertTrue(page.contains("<title>掌上应用</title>") && page.contains("type=\"file\""));
		// The "none" marker tells "callback never called" apart from a callback with null.
		final Object[] got = new Object[] { "none" };
		// By the WebChromeClient contract, true means the app will answer the callback later.
		assertTrue(shadowOf(a.webView).getWebChromeClient().onShowFileChooser(a.webView, new ValueCallback<Uri[]>()
		{
			public void onReceiveValue(Uri[] v)
			{
				got[0] = v;
			}
		}, null));
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The first activity resolved for the chooser's inner intent must be the file browser.
		assertEquals(FileListActivity.class.getName(), a.getPackageManager().queryIntentActivities(pick, 0).get(0).activityInfo.name);
		// Delivers the pick to the activity as the chooser's result. The callback must then get
		// exactly that one Uri.
		shadowOf(a).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///f.png")));
		assertEquals(Uri.parse("file:///f.png"), ((Uri[]) got[0])[0]);
		assertEquals(1, ((Uri[]) got[0]).length);
		// The stored callback is cleared once it is answered, so a later chooser starts fresh.
		assertNull(HtmlModeActivity.getFileCallback(a));
		shadowOf(a.webView).getDownloadListener().onDownloadStart("http://h/f.zip", "", "", "", 1);
		// "Yes" on the download prompt hands the file address to a viewer with ACTION_VIEW.
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		Intent view = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://h/f.zip", view.getDataString());
	}

	// J31: PhoneGap's exit dialog cancels or ends the app
	@Test
	public void phoneGapExitDialog()
	{
		PhoneGap a = start(PhoneGap.class, new Intent().putExtra("SourceID", "http://h/gap"));
		assertEquals("http://h/gap", shadowOf(a.webView).getLastLoadedUrl());
		a.onBackPressed();
		assertNull(press(dialog(), DialogInterface.BUTTON_NEGATIVE));
		// "No" sets RESULT_CANCELED and leaves the activity open.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		assertEquals(Integer.valueOf(0), press(dialog(), DialogInterface.BUTTON_POSITIVE));
		// "Yes" sets RESULT_OK and exits the process with status 0.
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	// J32: starts at "/", folders open, row 0 goes up, a file asks and is returned to a picker
	@Test
	public void fileBrowserOpensFoldersAndGoesUp() throws Exception
	{
		// Builds dir/sub/a.txt, where the file holds a single byte, so the listing is one folder
		// deep.
		File dir = Files.createTempDirectory("fl").toFile();
		File sub = new File(dir, "sub");
		sub.mkdir();
		File f = new File(sub, "a.txt");
		Files.write(f.toPath(), new byte[] { 1 });
		// ACTION_GET_CONTENT is what lets a chosen file be returned as this activity's result.
		FileListActivity a = start(FileListActivity.class, new Intent(Intent.ACTION_GET_CONTENT));
		assertEquals("/", FileListActivity.getPaths(a).get(0));
		// Replaces the starting "/" listing with the temp folder. Row 0 is the "up" entry, and row
		// 1 is the folder's first entry.
		FileListActivity.loadDirectory(a, dir.getPath(), dir.listFiles());
		ListView list = a.listView;
		// The adapter attaches click handling in getView, so a freshly built row can be clicked
		// directly.
		list.getAdapter().getView(1, null, list).performClick();
		assertEquals(sub.getAbsolutePath(), FileListActivity.getPaths(a).get(0));
		// Once sub is open, paths[0] holds sub itself (the "up" row) and paths[1] holds its file.
		assertEquals(f.getPath(), FileListActivity.getPaths(a).get(1));
		// Row 0 goes up one level, back to the temp folder.
		list.getAdapter().getView(0, null, list).performClick();
		assertEquals(dir.getPath(), FileListActivity.getPaths(a).get(0));
		list.getAdapter().getView(1, null, list).performClick();
		// The second click on row 1 lands on the file and asks before returning it.
		list.getAdapter().getView(1, null, list).performClick();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(a.isFinishing());
		list.getAdapter().getView(1, null, list).performClick();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
		// The chosen file comes back to the caller as a file Uri.
		assertEquals(Uri.fromFile(f), shadowOf(a).getResultIntent().getData());
		assertTrue(a.isFinishing());
	}

	// J33: the album shows its pictures and the index follows the selection
	@Test
	public void albumShowsPicturesAndIndex()
	{
		AlbumActivity a = start(AlbumActivity.class, new Intent().putExtra("piclist", new String[] { "/p/1.png", "/p/2.png", "/p/3.png" }));
		assertEquals(3, AlbumActivity.getGallery(a).getAdapter().getCount());
		assertEquals("1/3", AlbumActivity.getIndexText(a).getText().toString());
		// Selecting position 2 shows "3/3", because the index is shown from 1.
		AlbumActivity.getGallery(a).getOnItemSelectedListener().onItemSelected(AlbumActivity.getGallery(a), null, 2, 2);
		assertEquals("3/3", AlbumActivity.getIndexText(a).getText().toString());
		a.btn_menu.performClick();
		assertEquals(View.VISIBLE, a.menuBar.getVisibility());
	}

	// J34: the player plays, pauses, seeks and shows progress on a media data source; close ends it
	@Test
	public void playerPlaysPausesAndSeeks()
	{
		String url = "http://h/m/clip.mp4";
		// Registers a 60 000 ms clip with no preparation delay, so the shadow player prepares
		// without real media.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
		MediaPlayerActivity a = start(MediaPlayerActivity.class, new Intent().putExtra("SourceID", url));
		// Lets the prepared callbacks run so playback has started before the assertions.
		TestSupport.idle();
		MediaPlayer p = MediaPlayerActivity.getPlayer(a);
		assertTrue(p.isPlaying());
		assertEquals(View.GONE, MediaPlayerActivity.getLoadingView(a).getVisibility());
		ImageView play = MediaPlayerActivity.getPlayButton(a);
		play.performClick();
		assertFalse(p.isPlaying());
		assertEquals(R.drawable.button_play_off, image(play));
		play.performClick();
		assertTrue(p.isPlaying());
		// Progress 50 is half the bar, and half of 60 000 ms is 30 000 ms. The seek is checked
		// within 100 ms.
		new MediaSeekBarListener(a).onProgressChanged(MediaPlayerActivity.getSeekBar(a), 50, true);
		TestSupport.idle();
		assertEquals(30000, p.getCurrentPosition(), 100);
		// Runs one progress tick by hand instead of waiting for the timer.
		new ProgressUpdater(new ProgressTimerTask(new MediaPreparedListener(a))).run();
		// 30 000 ms of 60 000 ms shows as "0:30 / 1:00", and the bar shows 50.
		assertEquals("0:30 / 1:00", MediaPlayerActivity.getTimeView(a).getText().toString());
		assertEquals(50, MediaPlayerActivity.getSeekBar(a).getProgress());
		((android.view.ViewGroup) play.getParent()).getChildAt(1).performClick();
		assertTrue(a.isFinishing());
	}
}
