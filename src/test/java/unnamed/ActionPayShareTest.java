/*
 * Robolectric tests of the action form, its result dialogs, payment, outside actions, scanning and
 * sharing, run against the shared content server. Most tests build an intent with
 * ActionIntents.buildIntent from an ActionItem made by item(), start the activity from it and wait
 * for the form's loaded flag. Results are read from started intents, the latest alert dialog's
 * message or the latest toast, and result dialogs are closed through their negative button.
 * BillingService and WXAPIFactory expose static fields that the tests set or read, so tearDown
 * clears the billing status and key after each test.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;
import cn.ralrotra.client1846095.ActionActivity;
import cn.ralrotra.client1846095.ContentShowActivity;
import cn.ralrotra.client1846095.PaylistActivity;
import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.ShareActivity;
import cn.ralrotra.client1846095.TestSupport;
import cn.ralrotra.client1846095.component.AlertDialogActivity;
import cn.ralrotra.client1846095.main;
import cn.ralrotra.client1846095.wxapi.WXEntryActivity;

import com.google.zxing.client.android.CaptureActivity;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

@RunWith(RobolectricTestRunner.class)
public class ActionPayShareTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.server();
	}

	@After
	public void tearDown()
	{
		BillingService.status = null;
		BillingService.key = null;
	}

	/**
	 * Builds an action with the given type, ids and uiControl; its title is T plus the actionId,
	 * which the scanner check reads back as T8.
	 */
	static ActionItem item(int type, String actionId, String sourceId, int ui)
	{
		ActionItem i = new ActionItem();
		i.actionType = type;
		i.actionId = actionId;
		i.sourceId = sourceId;
		i.uiControl = ui;
		i.title = "T" + actionId;
		return i;
	}

	/**
	 * Sets up ActionActivity and waits until its loaded flag shows the form was built.
	 */
	static ActionActivity form(Intent i) throws Exception
	{
		final ActionActivity a = Robolectric.buildActivity(ActionActivity.class, i).setup().get();
		TestSupport.waitFor(() -> a.loaded);
		return a;
	}

	static Intent started(Activity a)
	{
		return shadowOf(a).getNextStartedActivity();
	}

	/**
	 * Message of the newest alert dialog, or null when none was shown; String.valueOf turns a null
	 * message into the text "null".
	 */
	static String dialogMessage()
	{
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		return d == null ? null : String.valueOf(shadowOf(d).getMessage());
	}

	/** J13 and the row kinds: input, choice, check box, image (camera) and toolbar rows, then the group buttons. */
	@Test
	public void formRowsBuild() throws Exception
	{
		// Row order matters to the later tests using this form: 0 content input, 1 choice, 2 check
		// box, 3 toolbar, 5 scan buttons, 6 group buttons.
		ActionActivity a = form(ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(3, "5", "", 0), ""));
		ViewGroup rows = (ViewGroup) a.layout;
		assertEquals(7, rows.getChildCount());
		assertTrue(rows.getChildAt(0) instanceof InputItemLayout);
		assertEquals("内容", InputItemLayout.getTextView((InputItemLayout) rows.getChildAt(0)).getText().toString());
		assertTrue(CheckBoxLayout.getCheckBox((CheckBoxLayout) rows.getChildAt(2)).isChecked());
		assertSame(a.toolbarLayout, rows.getChildAt(3));
		assertEquals(View.GONE, ToolbarLayout.getButton(a.toolbarLayout).getVisibility());
		assertEquals(2, ((ViewGroup) rows.getChildAt(5)).getChildCount());
		assertEquals(2, ((ViewGroup) rows.getChildAt(6)).getChildCount());
		assertEquals("意见反馈", a.titleText.getText().toString());
		// The loader's thread ends once the form is shown.
		TestSupport.waitFor(() -> a.loaderFinished);
	}

	/** A choice row shows the server's list in place of the form; a pick fills the row. */
	@Test
	public void choiceRowFillsValue() throws Exception
	{
		final ActionActivity a = form(ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(3, "5", "", 0), ""));
		// The choice row's button swaps in the secondary view; its list is the third child and
		// fills from the server, so the test waits for three entries.
		InputItemLayout.getButton((InputItemLayout) ((ViewGroup) a.layout).getChildAt(1)).performClick();
		assertEquals(View.VISIBLE, a.secondaryView.getVisibility());
		final ListView list = (ListView) ((ViewGroup) a.secondaryView).getChildAt(2);
		TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
		// Picking index 1 writes that entry's text into the row and shows the primary view again.
		shadowOf(list).performItemClick(1);
		assertEquals("上海", InputItemLayout.getEditText((InputItemLayout) ((ViewGroup) a.layout).getChildAt(1)).getText().toString());
		assertEquals(View.VISIBLE, a.primaryView.getVisibility());
	}

	/** Submitting runs ActionTask; a missing value fails, a full form succeeds and uiControl 1 closes the form. */
	@Test
	public void submitShowsResultAndCloses() throws Exception
	{
		ActionActivity a = form(ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(3, "5", "", 0), ""));
		ViewGroup groups = (ViewGroup) ((ViewGroup) a.layout).getChildAt(6);
		// The first group button submits; with the content row empty the dialog names the missing
		// field, and closing it keeps the form open.
		groups.getChildAt(0).performClick();
		TestSupport.waitFor(() -> "请填写content".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertFalse(a.isFinishing());
		InputItemLayout.getEditText((InputItemLayout) ((ViewGroup) a.layout).getChildAt(0)).setText("很好");
		// With content filled the submission succeeds and the form finishes once its dialog
		// closes.
		groups.getChildAt(0).performClick();
		TestSupport.waitFor(() -> "提交成功".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		assertTrue(a.isFinishing());
	}

	/** uiControl 7 goes back to main; 6 finishes with result 2; a follow-up action opens AlertDialogActivity. */
	@Test
	public void resultDialogUiControlRules() throws Exception
	{
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		ActionBinding[] content = {new ActionBinding("content", "x")};
		// startActionForResult sends the bindings without showing a form; with uiControl 7,
		// closing the success dialog starts main with FLAG_ACTIVITY_CLEAR_TOP set.
		ActionIntents.startActionForResult(a, item(4, "5", "", 7), "", content);
		TestSupport.waitFor(() -> "提交成功".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		Intent home = started(a);
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// reset drops the earlier dialog, whose message is the same, so the next wait sees only
		// the new one.
		ShadowAlertDialog.reset();
		final Activity b = Robolectric.buildActivity(Activity.class).setup().get();
		ActionIntents.startActionForResult(b, item(4, "5", "", 6), "", content);
		TestSupport.waitFor(() -> "提交成功".equals(dialogMessage()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		TestSupport.idle();
		// uiControl 6 sets result code 2 on the calling activity and finishes it.
		assertEquals(2, shadowOf(b).getResultCode());
		assertTrue(b.isFinishing());

		final Activity c = Robolectric.buildActivity(Activity.class).setup().get();
		// actionId 7 with no bindings answers with a follow-up action, shown in
		// AlertDialogActivity; its second button starts ActionActivity.
		ActionIntents.startActionForResult(c, item(4, "7", "", 0), "", null);
		TestSupport.waitFor(() -> shadowOf(c).peekNextStartedActivity() != null);
		Intent alert = started(c);
		assertEquals(AlertDialogActivity.class.getName(), alert.getComponent().getClassName());
		AlertDialogActivity d = Robolectric.buildActivity(AlertDialogActivity.class, alert).setup().get();
		Button follow = (Button) ((ViewGroup) ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
		follow.performClick();
		assertEquals(ActionActivity.class.getName(), started(d).getComponent().getClassName());
	}

	/** J14: a pay method fetches the order; the billing stand-in answers unpaid and the handler tells it. */
	@Test
	public void paymentAnswersUnpaid() throws Exception
	{
		final PaylistActivity a = Robolectric.buildActivity(PaylistActivity.class,
				ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(15, "9", "p1", 3), "")).setup().get();
		ListView list = (ListView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		// Clicking row 0's built view picks the first pay method; with the billing status cleared
		// the answer is shown as the 6001 string.
		list.getAdapter().getView(0, null, list).performClick();
		TestSupport.waitFor(() -> a.getString(R.string.alpay_error_6001).equals(dialogMessage()));
		assertTrue(PaylistActivity.getPayResult(a).signKey.length() == 32);
		assertFalse(a.isFinishing());
		// A second payment asks the server for a new order (no cache time: nothing is kept).
		final java.util.Map<String, Integer> requests = TestSupport.server().requests;
		// requests counts calls per path; reading it before the second click means the wait proves
		// exactly one more order fetch.
		final int asked = requests.get("/pay/PayGet");
		list.getAdapter().getView(0, null, list).performClick();
		TestSupport.waitFor(() -> requests.get("/pay/PayGet") == asked + 1);
	}

	/** The payment answer: a signed {9000} closes with uiControl; a known code and a bad sign are told. */
	@Test
	public void paymentAnswerParsing() throws Exception
	{
		PaylistActivity a = Robolectric.buildActivity(PaylistActivity.class,
				ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(15, "9", "p1", 3), "")).setup().get();
		// The order is set by hand with signKey k, so nothing is fetched; each message (what 1)
		// carries what BillingService.pay returns under the status and key set just before.
		PaylistActivity.setPayResult(a, new PayResult("{\"status\":{\"success\":true},\"orderInfo\":\"o=1\",\"signKey\":\"k\"}"));
		PayResultHandler h = PaylistActivity.getHandler(a);
		BillingService.status = "4000";
		h.handleMessage(Message.obtain(h, 1, BillingService.pay("o=1")));
		// Status 4000 is a known code and is shown as its own string.
		assertEquals(a.getString(R.string.alpay_error_4000), dialogMessage());
		BillingService.status = "9000";
		// Status 9000 with a key other than k, or with no key, fails verification and leaves the
		// screen open.
		BillingService.key = "wrong";
		h.handleMessage(Message.obtain(h, 1, BillingService.pay("o=1")));
		assertEquals(a.getString(R.string.payverifyerror), dialogMessage());
		BillingService.key = null;
		h.handleMessage(Message.obtain(h, 1, BillingService.pay("o=1")));
		assertEquals(a.getString(R.string.payverifyerror), dialogMessage());
		assertFalse(a.isFinishing());
		// Only 9000 with key k, matching the order's signKey, finishes the screen, with result
		// code 3 taken from uiControl.
		BillingService.key = "k";
		h.handleMessage(Message.obtain(h, 1, BillingService.pay("o=1")));
		assertTrue(a.isFinishing());
		assertEquals(3, shadowOf(a).getResultCode());
	}

	/** J17: 14 starts the app's launcher activity or falls back to the content screen; 100 dials; 101 views; 103 the scanner. */
	@Test
	public void outsideActions() throws Exception
	{
		android.content.Context ctx = RuntimeEnvironment.getApplication();
		// Type 14 with a PackageID parameter falls back to ContentShowActivity while no launcher
		// activity of that package exists; once the package manager knows a MAIN and LAUNCHER
		// activity, that component is used.
		ActionItem app = item(14, "", "", 0);
		app.actionParam = "&PackageID=com.example.other";
		assertEquals(ContentShowActivity.class.getName(), ActionIntents.buildIntent(ctx, app, "").getComponent().getClassName());
		ComponentName launcher = new ComponentName("com.example.other", "com.example.other.Start");
		shadowOf(ctx.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter f = new IntentFilter(Intent.ACTION_MAIN);
		f.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(ctx.getPackageManager()).addIntentFilterForActivity(launcher, f);
		assertEquals(launcher, ActionIntents.buildIntent(ctx, app, "").getComponent());

		// Type 100 dials the sourceId as a tel: address, and 101 opens a view of the sourceId.
		Intent dial = ActionIntents.buildIntent(ctx, item(100, "", "10086", 0), "");
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:10086", dial.getDataString());
		assertEquals(Intent.ACTION_VIEW, ActionIntents.buildIntent(ctx, item(101, "", "http://a/b", 0), "").getAction());
		// Type 103 opens the scanner, whose first content child shows the action title T8.
		Intent scan = ActionIntents.buildIntent(ctx, item(103, "8", "", 0), "");
		CaptureActivity c = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
		assertEquals("T8", ((TextView) ((ViewGroup) c.findViewById(android.R.id.content)).getChildAt(0)).getText().toString());
	}

	/** A scanned number opens that item (showItem); other codes ask the server (fetchData), several answers offer the chooser. */
	@Test
	public void scanResultOpensItem() throws Exception
	{
		final ActionActivity a = form(ActionIntents.buildIntent(RuntimeEnvironment.getApplication(), item(3, "5", "", 0), ""));
		// Child 0 of row 5 starts the scan; receiveResult feeds a SCAN_RESULT back against the
		// intent it started.
		View scan = ((ViewGroup) ((ViewGroup) a.layout).getChildAt(5)).getChildAt(0);
		scan.performClick();
		// 42 is a number, so the item opens at once as an ActionItem carrying the form's actionId
		// 5.
		shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "42"));
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals("5", ((ActionItem) started(a).getSerializableExtra("ActionItem")).actionId);
		scan.performClick();
		// SHOP-2 is not a number, so the server is asked and its three answers appear in a list
		// dialog.
		shadowOf(a).receiveResult(started(a), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "SHOP-2"));
		TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().getListView() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getListView().getCount() == 3);
	}

	/** J28: the server share opens its form; the WeChat share's form goes to the WeChat stand-in. */
	@Test
	public void shareOpensFormAndWeChat() throws Exception
	{
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class);
		// The image URL keeps its query string, which the form's content hint must show unchanged.
		i.putExtra("ActionItem", item(2, "3", "77", 0)).putExtra("Title", "好文").putExtra("Description", "摘要").putExtra("ImageURL", "/img/p.jpg?w=1&h=2");
		final ShareActivity s = Robolectric.buildActivity(ShareActivity.class, i).setup().get();
		ListView list = (ListView) ((ViewGroup) s.findViewById(android.R.id.content)).getChildAt(0);
		// Row 0 of the share list is the server share: it starts an ActionActivity intent with
		// ShareType 1.
		shadowOf(list).performItemClick(0);
		TestSupport.waitFor(() -> shadowOf(s).peekNextStartedActivity() != null);
		Intent formIntent = started(s);
		assertEquals(1, formIntent.getIntExtra("ShareType", 0));
		ActionActivity f = form(formIntent);
		// The content row is prefilled with title and description joined by one space.
		assertEquals("好文 摘要", InputItemLayout.getEditText((InputItemLayout) ((ViewGroup) f.layout).getChildAt(0)).getText().toString());
		assertEquals("/img/p.jpg?w=1&h=2", InputItemLayout.getEditText((InputItemLayout) ((ViewGroup) f.layout).getChildAt(0)).getHint().toString());
		((ViewGroup) ((ViewGroup) f.layout).getChildAt(1)).getChildAt(0).performClick();
		// Child 0 of row 1 sends to WeChat: the request kept in WXAPIFactory.lastReq goes to a
		// chat session and links SourceID 77, the answer starts WXEntryActivity, and the form
		// finishes.
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.lastReq;
		assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
		assertTrue(((WXWebpageObject) req.message.mediaObject).webpageUrl.contains("SourceID=77"));
		Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
		assertTrue(f.isFinishing());
	}

	/** J29: each WeChat answer code shows its message and the screen closes. */
	@Test
	public void weChatAnswerShowsMessage()
	{
		Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
		// ERR_USER_CANCEL is passed as the answer code, and the toast is compared with a string
		// looked up by its numeric resource id.
		i.putExtra(WXAPIFactory.EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_USER_CANCEL);
		WXEntryActivity w = Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
		assertEquals(w.getString(2131165189), ShadowToast.getTextOfLatestToast());
		assertTrue(w.isFinishing());
	}
}
