/*
 * Builds a form screen from ApiFormShowList rows and runs the form's actions with the row values
 * attached. onCreate creates a scrolling column (layout) and a hidden choice panel. addActionItem
 * is then called once per row and records each row's value view in rowViews, and finishLayout
 * focuses the first editable field. launch reads rowViews back in row order to build name-to-value
 * bindings, or sends a WeChat webpage message when the screen was opened for sharing. A choice
 * row's button calls loadPending, which fetches a list on a worker thread, swaps the form for the
 * choice panel and writes the picked title back into the row's field; loadGeneration drops answers
 * that arrive after a newer request or a reset.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.ActionBinding;
import unnamed.ActionChoiceCloseListener;
import unnamed.ActionImageClearListener;
import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ActionFormRow;
import unnamed.ActionLayout;
import unnamed.ActionLoader;
import unnamed.ApiFormShowList;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.CameraCaptureClickListener;
import unnamed.CheckBoxLayout;
import unnamed.HttpHelper;
import unnamed.InputItemLayout;
import unnamed.ToolbarLayout;

/**
 * The action form (actionType 3): rows from /action/Show (or the share answer), group buttons that
 * run the form's actions, a camera photo, and a choice list shown in place of the form.
 */
public class ActionActivity extends BaseActivity
{
	public ActionItem actionItem;
	/** The form answer; ActionLoader fills it and ActionLoadRunnable builds the rows from it. */
	public ApiFormShowList data;
	public LinearLayout contentLayout;
	public ViewGroup layout;
	public View primaryView;
	public View secondaryView;
	public ProgressDialog progressDialog;
	public ToolbarLayout toolbarLayout;
	/**
	 * Holds the decoded camera Bitmap once a capture succeeds. launch binds it in place of the
	 * photo row's toolbar, and a photo row with no capture yet gets no binding.
	 */
	public Object attachedImage;
	/**
	 * Set to the row whose choice list was last requested.
	 */
	public Object currentItem;
	/**
	 * While false, loadPending only stores its arguments in the pending fields instead of
	 * fetching; nothing in this class sets it.
	 */
	public boolean loaded;
	public boolean loaderFinished;
	private boolean innerMode;
	private boolean pendingFlag;
	private Object pendingUrl, pendingTitle, pendingAction;
	/**
	 * Counter of choice-list requests: each request captures its own value, and only the request
	 * matching the current value may fill the list.
	 */
	private int loadGeneration;
	private TextView choiceTitle;
	private ListView choiceList;
	/** Each row's value view (EditText, CheckBox; the toolbar for the photo), in row order. */
	private final LinkedHashMap<ActionFormRow, Object> rowViews = new LinkedHashMap<ActionFormRow, Object>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// A missing extra yields an empty ActionItem, so later reads such as actionItem.server do
		// not start from null.
		if (actionItem == null) actionItem = new ActionItem();
		// contentLayout is not assigned in this class, yet the scroll view and choice panel are
		// added to it below, so it must be non-null once this layout is the content view.
		ActionLayout root = new ActionLayout(this, this);
		setContentView(root);
		// The form scrolls; the choice list replaces it while a choice is made.
		ScrollView scroll = new ScrollView(this);
		LinearLayout rows = new LinearLayout(this);
		rows.setOrientation(LinearLayout.VERTICAL);
		scroll.addView(rows);
		LinearLayout choice = new LinearLayout(this);
		choice.setOrientation(LinearLayout.VERTICAL);
		choiceTitle = new TextView(this);
		Button cancel = new Button(this);
		cancel.setText(android.R.string.cancel);
		cancel.setOnClickListener(new ActionChoiceCloseListener(this));
		choiceList = new ListView(this);
		choice.addView(choiceTitle);
		choice.addView(cancel);
		// The list takes all the height left under the title and the cancel button.
		choice.addView(choiceList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// The choice panel starts hidden; loadPending swaps its visibility with the scroll view's.
		choice.setVisibility(View.GONE);
		contentLayout.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		contentLayout.addView(choice, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Rows go into this inner column rather than into the ScrollView, because a ScrollView
		// holds a single child.
		layout = rows;
		primaryView = scroll;
		secondaryView = choice;
	}

	public static void setInnerMode(ActionActivity a, boolean inner)
	{
		a.innerMode = inner;
	}

	public static boolean isInnerMode(ActionActivity a)
	{
		return a.innerMode;
	}

	/** Inside ContentActivityGroup the group's title and menu bar are used. */
	public static boolean isGroupMode(ActionActivity a)
	{
		// Returns the same flag as isInnerMode; both read innerMode.
		return a.innerMode;
	}

	/** The share screen hands over a form it already fetched. */
	public static boolean isFormPreloaded(ActionActivity a)
	{
		return a.getIntent().hasExtra("ApiFormShowList");
	}

	public static Runnable getLoader(ActionActivity a)
	{
		// A new ActionLoader is created on each call, so each caller gets its own runnable.
		return new ActionLoader(a);
	}

	public static void addActionItem(final ActionActivity a, ViewGroup layout, final ActionFormRow row, int index)
	{
		View view;
		if (row.kind == ActionFormRow.CHECKBOX)
		{
			CheckBoxLayout c = new CheckBoxLayout(a, a);
			CheckBox box = CheckBoxLayout.getCheckBox(c);
			box.setText(row.label);
			// Only the exact string "1" checks the box; any other value, including "" or "true",
			// leaves it unchecked.
			box.setChecked("1".equals(row.value));
			a.rowViews.put(row, box);
			view = c;
		}
		else if (row.kind == ActionFormRow.IMAGE)
		{
			// Each image row replaces toolbarLayout. With several image rows, only the last one
			// receives the photo and is resolved to attachedImage in launch.
			a.toolbarLayout = new ToolbarLayout(a, a);
			ToolbarLayout.getLeftLayout(a.toolbarLayout).setOnClickListener(new CameraCaptureClickListener(a));
			ToolbarLayout.getButton(a.toolbarLayout).setOnClickListener(new ActionImageClearListener(a));
			// The clear button stays hidden until onActivityResult shows it after a photo is
			// decoded.
			ToolbarLayout.getButton(a.toolbarLayout).setVisibility(View.GONE);
			a.rowViews.put(row, a.toolbarLayout);
			view = a.toolbarLayout;
		}
		else if (row.kind == ActionFormRow.TOOLBAR)
		{
			LinearLayout bar = new LinearLayout(a);
			// Toolbar rows are not put into rowViews, so launch gives them no binding; each button
			// runs its own action with all rows' values.
			for (final ActionItem action : row.actions)
			{
				Button b = new Button(a);
				b.setText(action.title);
				b.setOnClickListener(new View.OnClickListener()
				{
					public void onClick(View v)
					{
						// a.data.items is read at click time, so the rows of the current form are
						// bound.
						launch(a, v.getContext(), action, a.data.items);
					}
				});
				bar.addView(b);
			}
			view = bar;
		}
		else
		{
			final InputItemLayout input = new InputItemLayout(a, a);
			InputItemLayout.getTextView(input).setText(row.label);
			InputItemLayout.getEditText(input).setText(row.value);
			InputItemLayout.getEditText(input).setHint(row.hint);
			InputItemLayout.getImageView(input).setVisibility(View.GONE);
			Button b = InputItemLayout.getButton(input);
			if (row.kind == ActionFormRow.CHOICE)
			{
				// Choice rows are read-only: the field cannot take focus or typing, and the button
				// opens the choice list instead.
				InputItemLayout.getEditText(input).setFocusable(false);
				b.setText(R.string.action_choose);
			}
			else if (row.actions.size() > 0)
			{
				// With one action the button shows that action's title; with several it shows the
				// row label and opens a chooser.
				b.setText(row.actions.size() == 1 ? row.actions.get(0).title : row.label);
			}
			else b.setVisibility(View.GONE);
			b.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					// The branches mirror the button setup. A non-choice row with no actions has
					// its button hidden, so the get(0) branch is reached only with exactly one
					// action.
					if (row.kind == ActionFormRow.CHOICE) a.loadPending(row.url, row.label, row);
					else if (row.actions.size() > 1) ActionIntents.showActionChooser(a, row.actions);
					else launch(a, v.getContext(), row.actions.get(0), a.data.items);
				}
			});
			// The EditText is registered for choice rows too, so showChoices can write the chosen
			// title into it and launch binds it under the row's name.
			a.rowViews.put(row, InputItemLayout.getEditText(input));
			view = input;
		}
		layout.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/** The first text field gets the focus. */
	public static void finishLayout(ActionActivity a)
	{
		for (Object v : a.rowViews.values())
		{
			// Choice fields were made non-focusable, so they are skipped. Because rowViews keeps
			// insertion order, this finds the first editable text row; with none, nothing is
			// focused.
			if (v instanceof EditText && ((EditText) v).isFocusable())
			{
				((EditText) v).requestFocus();
				return;
			}
		}
	}

	/** mode other than 0: the rows are shown as text only. */
	public static void addActionData(ActionActivity a, ViewGroup layout, ApiFormShowList data)
	{
		for (ActionFormRow row : data.items)
		{
			TextView t = new TextView(a);
			// Example: label "Size" with value "XL" shows "Size: XL"; an empty value shows only
			// "Size".
			t.setText(row.label + (row.value.length() > 0 ? ": " + row.value : ""));
			layout.addView(t);
		}
	}

	/**
	 * Runs an action of the form with the rows' values bound by name (startActionForResult runs
	 * actionType 4 as an ActionTask). A form opened for a WeChat share sends it to WeChat instead.
	 */
	public static void launch(ActionActivity a, Context ctx, ActionItem item, ArrayList rows)
	{
		// Bindings follow the order of rows, since each row object is looked up in rowViews by
		// itself.
		ArrayList<ActionBinding> bindings = new ArrayList<ActionBinding>();
		String text = "";
		for (Object o : rows)
		{
			Object v = a.rowViews.get(o);
			// Rows without a registered view, such as toolbar rows, are skipped.
			if (v == null) continue;
			// The photo row maps to the toolbar; the bound value is the captured Bitmap, or
			// nothing when no photo was taken.
			if (v == a.toolbarLayout) v = a.attachedImage;
			// Values are the views themselves (EditText, CheckBox) or the Bitmap, not strings
			// taken from them.
			if (v != null) bindings.add(new ActionBinding(((ActionFormRow) o).name, v));
			// Takes the first non-empty EditText text: an empty first field leaves text as "", so
			// the next field is tried. The result becomes the share description.
			if (v instanceof EditText && text.length() == 0) text = ((EditText) v).getText().toString();
		}
		int shareType = a.getIntent().getIntExtra("ShareType", 0);
		// Sharing needs the IsForShare extra, a ShareType of 1 or 2 and a WeChat API object;
		// otherwise the action runs normally.
		if (a.getIntent().getBooleanExtra("IsForShare", false) && (shareType == 1 || shareType == 2) && MyApplication.wxApi != null)
		{
			WXWebpageObject page = new WXWebpageObject();
			// The action's sourceId is sent as the page URL, with the form title as the message
			// title.
			page.webpageUrl = item.sourceId;
			WXMediaMessage msg = new WXMediaMessage(page);
			msg.title = a.data.title;
			msg.description = text;
			SendMessageToWX.Req req = new SendMessageToWX.Req();
			// The current time in milliseconds serves as the request's transaction id.
			req.transaction = String.valueOf(System.currentTimeMillis());
			req.message = msg;
			// ShareType 2 posts to the timeline; 1 sends to a chat session.
			req.scene = shareType == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
			MyApplication.wxApi.sendReq(req);
			// After a share the form closes without running the action.
			a.finish();
			return;
		}
		ActionIntents.startActionForResult(a, item, "", bindings.toArray(new ActionBinding[0]));
	}

	/** Shows the choice list of a row (action) from url; asked before the form is ready, it waits. */
	public void loadPending(Object url, Object title, final Object action)
	{
		if (!loaded)
		{
			// The last call wins: a second call before loading overwrites the stored url, title
			// and row.
			pendingUrl = url;
			pendingTitle = title;
			pendingAction = action;
			pendingFlag = true;
			return;
		}
		currentItem = action;
		choiceTitle.setText(String.valueOf(title));
		// Old choices are cleared at once, so a previous row's list never shows under the new
		// title.
		choiceList.setAdapter(null);
		primaryView.setVisibility(View.GONE);
		secondaryView.setVisibility(View.VISIBLE);
		// Example: two rows tapped quickly get generations 1 and 2. When request 1 answers,
		// loadGeneration is already 2, so its result is dropped.
		final int generation = ++loadGeneration;
		// A "?" is inserted only when url has none. For example, "/list/Get" becomes the server
		// URL + "/list/Get?" followed by the common parameters.
		final String u = AppConfig.getServerUrl(this, actionItem.server) + url + (String.valueOf(url).indexOf('?') < 0 ? "?" : "") + AppConfig.getCommonParams(this);
		new Thread()
		{
			public void run()
			{
				// The HTTP request runs off the main thread; its result is posted to handler, so
				// the views are touched only on the main thread.
				final ApiStatus s = ApiStatus.of(HttpHelper.request(ActionActivity.this, u, 0, false, false));
				handler.post(new Runnable()
				{
					public void run()
					{
						// Older answers, and answers cancelled by resetState, fail this check and
						// are discarded.
						if (generation == loadGeneration) showChoices(s, action);
					}
				});
			}
		}.start();
	}

	private void showChoices(final ApiStatus s, final Object row)
	{
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		for (ActionItem i : s.items) titles.add(i.title);
		// On failure the server message is appended under the title on a new line; the list still
		// shows any items returned.
		choiceTitle.append(s.success ? "" : "\n" + s.message);
		choiceList.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, titles));
		choiceList.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			// Writes the picked title into the row's field (the EditText stored by addActionItem),
			// then closes the panel the same way the cancel button does.
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				((TextView) rowViews.get(row)).setText(s.items.get(position).title);
				new ActionChoiceCloseListener(ActionActivity.this).onClick(view);
			}
		});
	}

	public static boolean isLoadPending(ActionActivity a)
	{
		return a.pendingFlag;
	}

	public static Object getPendingUrl(ActionActivity a)
	{
		return a.pendingUrl;
	}

	public static Object getPendingTitle(ActionActivity a)
	{
		return a.pendingTitle;
	}

	public static Object getPendingAction(ActionActivity a)
	{
		return a.pendingAction;
	}

	public static void setPendingFlag(ActionActivity a, boolean flag)
	{
		a.pendingFlag = flag;
	}

	/** Drops a choice list still loading. */
	public static void resetState(ActionActivity a)
	{
		// Bumping the generation makes any request still in flight fail the check in its posted
		// runnable.
		a.loadGeneration++;
		a.choiceList.setAdapter(null);
	}

	/** The camera writes a new photo. */
	public static void prepareCapture(ActionActivity a)
	{
		// Deleting the old file first means a capture that writes nothing makes decodeFile return
		// null, so no stale photo is attached.
		resetImage(a);
	}

	/** Deletes the photo file of the last capture. */
	public static void resetImage(ActionActivity a)
	{
		photoFile(a).delete();
	}

	private static File photoFile(Activity a)
	{
		// A fixed file under the app's folder on external storage; capture and decode must both
		// use this same path.
		return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + a.getPackageName() + "/files/camera.jpg");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result)
	{
		super.onActivityResult(requestCode, resultCode, result);
		// Request code 1 is the camera result. It is handled only when the form has a photo row,
		// that is, when toolbarLayout exists.
		if (requestCode == 1 && resultCode == RESULT_OK && toolbarLayout != null)
		{
			// The photo is scaled down to at most about 640 pixels.
			BitmapFactory.Options o = new BitmapFactory.Options();
			// The first pass reads only the image size into outWidth and outHeight, without
			// allocating pixels.
			o.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(photoFile(this).getPath(), o);
			o.inJustDecodeBounds = false;
			// Example: a 2592x1944 photo gives 2592/640 = 4 and decodes to about 648x486. Anything
			// under 1280 on its long side gives 1, which is full size.
			o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 640);
			Bitmap photo = BitmapFactory.decodeFile(photoFile(this).getPath(), o);
			// A missing or unreadable file leaves the previous photo and the state unchanged.
			if (photo == null) return;
			attachedImage = photo;
			ToolbarLayout.getImageView(toolbarLayout).setImageBitmap(photo);
			ToolbarLayout.getButton(toolbarLayout).setVisibility(View.VISIBLE);
		}
		else if (requestCode == 60234 && result != null && result.hasExtra("SCAN_RESULT"))
		{
			// A scanned number is an item id; other codes are asked from the server.
			String code = result.getStringExtra("SCAN_RESULT");
			// At most 18 digits always fits a long, so parseLong cannot overflow. Longer or
			// non-numeric codes are URL-encoded and sent to the server.
			if (code.matches("[0-9]{1,18}")) ActionIntents.showItem(this, Long.parseLong(code));
			else ActionIntents.fetchData(this, "/action/Scan", "Code=" + URLEncoder.encode(code));
		}
	}
}
