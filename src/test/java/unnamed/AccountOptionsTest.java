/*
 * Robolectric tests of the account screens, the option list, the update check, local settings and
 * the background new-content check, all run against the shared content server. Each test first
 * clears the static login string and new-item count, because static fields keep their values from
 * one test to the next. Accounts are made by calling the server's registration address directly
 * through HttpHelper, and user() reads the server's own account data to confirm what a screen
 * sent. Background work is awaited by polling the main looper with waitFor, or by the fixed pause
 * in settle() where nothing is meant to change.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client1846095.*;
import cn.ralrotra.push.TuisongService;
import cn.ralrotra.stub.ContentServer;

/** Account screens (J20-J23), options, update check, settings and new-content notices (J24-J27). */
@RunWith(RobolectricTestRunner.class)
public class AccountOptionsTest
{
	private ContentServer server;
	private Application app;

	@Before
	public void setUp() throws Exception
	{
		// server() also re-points the server_url preference for this test's fresh application.
		server = TestSupport.server();
		app = RuntimeEnvironment.getApplication();
		AppConfig.loginString = null;
		CheckAlarmReceiver.newCount = 0;
	}

	/**
	 * Opens a named preferences file in private mode (0); the login screens use "login", and the
	 * settings use the package's default file name.
	 */
	private SharedPreferences prefs(String name)
	{
		return app.getSharedPreferences(name, 0);
	}

	private static void type(Activity a, int id, String text)
	{
		((EditText) a.findViewById(id)).setText(text);
	}

	private Intent next()
	{
		// Takes and removes the next started intent recorded for the application; each call
		// consumes one, so a test steps through starts in order.
		return shadowOf(app).getNextStartedActivity();
	}

	private static String unique()
	{
		// nanoTime gives each test a new name, since the server keeps its users between tests.
		return "u" + System.nanoTime();
	}

	/** Registers a user on the server and makes its login string the app's. */
	private String loginAs(String name, String pass) throws Exception
	{
		// Registers through the server's address directly, skipping RegActivity, and takes
		// loginStr from the JSON answer.
		String base = server.url() + "/passport/UserReg.aspx?UserName=" + name + "&PassWord=" + pass;
		AppConfig.loginString = new JSONObject(HttpHelper.fetch(app, base, 0, false, true)).getString("loginStr");
		return AppConfig.loginString;
	}

	private JSONObject user(String name) throws Exception
	{
		// Searches the server's account data, not the app, for the user by name; null when none
		// matches.
		org.json.JSONArray users = server.data("account").getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (users.getJSONObject(i).getString("name").equals(name)) return users.getJSONObject(i);
		return null;
	}

	/** Presses the latest dialog's positive button; its listener runs through the main looper. */
	private static void pressOk()
	{
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		TestSupport.idle();
	}

	private static void settle() throws Exception
	{
		// A fixed 400 ms pause gives a background request time to end before the looper runs; used
		// where the expected result is no change, so there is nothing to wait for.
		Thread.sleep(400);
		TestSupport.idle();
	}

	@Test
	public void accountRowsOpenTheirScreens()
	{
		ManageAccountActivity a = Robolectric.buildActivity(ManageAccountActivity.class).setup().get();
		Class<?>[] screens = {ChangeUsernameActivity.class, ChangePasswordActivity.class, LoginActivity.class, UserInfoActivity.class};
		// Rows 0 to 3 map in order to rename, change password, login and user info;
		// performItemClick passes position and id i with no view.
		for (int i = 0; i < 4; i++)
		{
			a.listView.performItemClick(null, i, i);
			assertEquals(screens[i].getName(), next().getComponent().getClassName());
		}
	}

	@Test
	public void loginSavesUserShownInInfoAndLogoutClears() throws Exception
	{
		String name = unique();
		// The user is registered only so it exists on the server; the login string is then cleared
		// so LoginActivity must log in itself.
		loginAs(name, "pw1");
		AppConfig.loginString = null;
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, 2131296376, name);
		type(a, 2131296461, "pw1");
		a.findViewById(2131296462).performClick();
		// Login runs asynchronously, so the test waits until the screen finishes before reading
		// what it saved.
		TestSupport.waitFor(a::isFinishing);
		assertEquals(name, prefs("login").getString("username", ""));
		assertEquals(user(name).getString("loginstr"), prefs("login").getString("loginstr", ""));

		UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
		assertTrue(((TextView) info.findViewById(R.id.user_info_username_txtView)).getText().toString().endsWith(name));
		// While logged in, the login text asks to log out; OK sets both the saved and the static
		// login string to "" and finishes the screen.
		info.findViewById(R.id.login_text_view).performClick();
		pressOk();
		assertEquals("", prefs("login").getString("loginstr", "x"));
		assertEquals("", AppConfig.loginString);
		assertTrue(info.isFinishing());
		// With no login left, the same tap on a new info screen offers login instead, and OK opens
		// LoginActivity.
		Robolectric.buildActivity(UserInfoActivity.class).setup().get().findViewById(R.id.login_text_view).performClick();
		pressOk();
		assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void wrongPasswordShowsServerMessage() throws Exception
	{
		String name = unique();
		loginAs(name, "right");
		AppConfig.loginString = null;
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(a, 2131296376, name);
		type(a, 2131296461, "wrong");
		a.findViewById(2131296462).performClick();
		// The toast carries the server's error text; the screen stays open and no login string is
		// saved.
		TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		assertEquals("", prefs("login").getString("loginstr", ""));
	}

	@Test
	public void registerSavesLoginAndEmptyNameSendsNothing() throws Exception
	{
		RegActivity a = Robolectric.buildActivity(RegActivity.class).setup().get();
		String name = unique();
		type(a, R.id.upass, "pw");
		// sent is the server's count of registration requests so far, which is null before the
		// first one; an equal count after the click shows the empty name sent nothing.
		Integer sent = TestSupport.server().requests.get("/passport/UserReg");
		a.findViewById(R.id.register).performClick();
		settle();
		assertFalse(a.isFinishing());
		assertEquals(sent, TestSupport.server().requests.get("/passport/UserReg"));
		type(a, R.id.uname, name);
		type(a, R.id.umobile, "13800000000");
		a.findViewById(R.id.register).performClick();
		TestSupport.waitFor(a::isFinishing);
		assertEquals(name, prefs("login").getString("username", ""));
		assertEquals(user(name).getString("loginstr"), prefs("login").getString("loginstr", ""));
		assertEquals("13800000000", user(name).getString("phone"));
	}

	@Test
	public void takenNameIsRefused() throws Exception
	{
		String name = unique();
		// The name is registered first with password "first"; registering it again must keep that
		// password and save no login.
		loginAs(name, "first");
		RegActivity a = Robolectric.buildActivity(RegActivity.class).setup().get();
		type(a, R.id.uname, name);
		type(a, R.id.upass, "second");
		a.findViewById(R.id.register).performClick();
		settle();
		assertFalse(a.isFinishing());
		assertEquals("first", user(name).getString("password"));
		assertEquals("", prefs("login").getString("loginstr", ""));
	}

	@Test
	public void nameAndPasswordChangesReachTheServer() throws Exception
	{
		String name = unique(), renamed = unique();
		loginAs(name, "old");
		ChangeUsernameActivity c = Robolectric.buildActivity(ChangeUsernameActivity.class).setup().get();
		type(c, R.id.oldusername, "old");
		type(c, R.id.newusername, renamed);
		c.findViewById(R.id.submit).performClick();
		TestSupport.waitFor(c::isFinishing);
		assertEquals(renamed, prefs("login").getString("username", ""));
		// The static login string must equal the one the server stores under the new name.
		assertEquals(user(renamed).getString("loginstr"), AppConfig.loginString);

		ChangePasswordActivity p = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
		// A wrong old password brings the server's toast; the same screen is then reused with the
		// right one.
		type(p, R.id.oldpassword, "bad");
		type(p, R.id.newpassword, "new");
		p.findViewById(R.id.change_password_button).performClick();
		TestSupport.waitFor(() -> "原密码错误或未登录".equals(ShadowToast.getTextOfLatestToast()));
		type(p, R.id.oldpassword, "old");
		p.findViewById(R.id.change_password_button).performClick();
		TestSupport.waitFor(p::isFinishing);
		assertEquals("new", user(renamed).getString("password"));
	}

	private MenuAdapter options(OptionListActivity a)
	{
		// The option list's adapter is a MenuAdapter, cast so its rows can be built directly.
		return (MenuAdapter) a.listView.getAdapter();
	}

	private void clickRow(OptionListActivity a, int row)
	{
		// getView builds a fresh row view that is clicked directly, so the row's own click
		// listener, not the list's item listener, runs the option.
		options(a).getView(row, null, a.listView).performClick();
	}

	@Test
	public void optionRowsShowIconsAndRunTheirActions()
	{
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		// Six rows: 1 opens local settings, 3 shows a dialog naming version 1.0, 4 opens account
		// management after OK, 0 starts an intent with RELOAD true, 5 finishes the list.
		assertEquals(6, options(a).getCount());
		assertNotEquals(0, ResourceHelper.getDrawableId(a, "icon_menu5"));
		clickRow(a, 1);
		assertEquals(LocalSettingsActivity.class.getName(), next().getComponent().getClassName());
		clickRow(a, 3);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("1.0"));
		clickRow(a, 4);
		pressOk();
		assertEquals(ManageAccountActivity.class.getName(), next().getComponent().getClassName());
		clickRow(a, 0);
		assertTrue(next().getBooleanExtra("RELOAD", false));
		clickRow(a, 5);
		assertTrue(a.isFinishing());
	}

	@Test
	public void menuKeyOnMainOpensOptions()
	{
		main m = Robolectric.buildActivity(main.class).setup().get();
		// Discards any start recorded while main was set up, so the next read sees only the menu
		// key's.
		next();
		m.onKeyDown(android.view.KeyEvent.KEYCODE_MENU, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_MENU));
		assertEquals(OptionListActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void updateCheckShowsNewerVersionOrResult() throws Exception
	{
		OptionListActivity a = Robolectric.buildActivity(OptionListActivity.class).setup().get();
		clickRow(a, 2);
		// The check is asynchronous, so the test waits for the dialog, which names the server's
		// newer version 2.0.1; confirming starts a view of an address ending in app.apk.
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("2.0.1"));
		pressOk();
		assertTrue(next().getDataString().endsWith("app.apk"));
		JSONObject up = server.data("account").getJSONObject("update");
		String version = up.getString("version");
		// Setting the server's version to 1.0, the one row 3 shows, makes the same check report
		// the app is current; finally restores it because all tests share the server's data.
		up.put("version", "1.0");
		try
		{
			clickRow(a, 2);
			TestSupport.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
		}
		finally
		{
			up.put("version", version);
		}
	}

	@Test
	public void notificationSwitchStartsServiceOfModeAndIntervalLabelRule()
	{
		LocalSettingsActivity s = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
		Preference notify = s.findPreference("bgnotification");
		// The change listener is called directly with the new value, as a tap would; which service
		// starts depends on notify_mode: "http" uses CheckNewService, anything else
		// TuisongService.
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, true);
		String service = "http".equals(s.getString(R.string.notify_mode)) ? CheckNewService.class.getName() : TuisongService.class.getName();
		assertEquals(service, shadowOf(app).getNextStartedService().getComponent().getClassName());
		assertTrue(prefs("cn.ralrotra.client1846095_preferences").getBoolean("bgnotification", false));
		notify.getOnPreferenceChangeListener().onPreferenceChange(notify, false);
		assertEquals(service, shadowOf(app).getNextStoppedService().getComponent().getClassName());
		Preference interval = s.findPreference("interval");
		// Index of the value among the first three picks the label; any later value gets the fourth.
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "15");
		assertEquals("15分钟", interval.getSummary().toString());
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
		assertEquals("1小时", interval.getSummary().toString());
		assertEquals("60", prefs("cn.ralrotra.client1846095_preferences").getString("interval", ""));
	}

	@Test
	public void newItemsRaiseNoticeThatOpensMain() throws Exception
	{
		SharedPreferences p = prefs("cn.ralrotra.client1846095_preferences");
		// lastID 101 means only items after 101 count as new; interval 15 makes the repeating
		// alarm 15 × 60000 = 900000 ms.
		p.edit().putString("lastID", "101").putString("interval", "15").commit();
		Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
		var alarm = shadowOf((android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
		assertEquals(15 * 60000, alarm.interval);
		// Firing the alarm's pending intent runs the check as the system would; the notice is
		// posted once the answer arrives, hence the wait.
		alarm.operation.send();
		NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		TestSupport.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);
		Notification n = shadowOf(nm).getAllNotifications().get(0);
		// The notice's content intent opens AlarmAlert, whose OK starts main with the new item's
		// text in NewContent and finishes the alert.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(AlarmAlert.class.getName(), open.getComponent().getClassName());
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
		pressOk();
		Intent home = next();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals("周末活动开始报名", home.getStringExtra("NewContent"));
		assertTrue(alert.isFinishing());
		// A later notice opens its own content, not the first one's.
		org.json.JSONArray contents = TestSupport.server().data("account").getJSONArray("contents");
		// Adding item 103 after 101 and 102 gives a newer notice whose intent must carry the new
		// text, not the first notice's; remove(2) drops it again, assuming the list held two items
		// before.
		contents.put(new JSONObject().put("id", 103).put("content", "新品优惠"));
		try
		{
			new CheckAlarmReceiver().onReceive(app, new Intent());
			TestSupport.waitFor(() -> "新品优惠".equals(shadowOf(shadowOf(nm).getAllNotifications().get(0).contentIntent).getSavedIntent().getStringExtra("NewContent")));
		}
		finally
		{
			contents.remove(2);
		}
	}

	@Test
	public void newCountAddsUpOnlyNewItems() throws Exception
	{
		SharedPreferences p = prefs("cn.ralrotra.client1846095_preferences");
		// With lastID 0 both served items are new, so newCount becomes 2 and lastID moves to the
		// highest id, 102; a second check finds nothing newer, keeps the count and posts no extra
		// notice.
		p.edit().putString("lastID", "0").commit();
		new CheckAlarmReceiver().onReceive(app, new Intent());
		TestSupport.waitFor(() -> CheckAlarmReceiver.newCount == 2);
		assertEquals("102", p.getString("lastID", ""));
		new CheckAlarmReceiver().onReceive(app, new Intent());
		settle();
		assertEquals(2, CheckAlarmReceiver.newCount);
		assertEquals(1, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().size());
	}
}
