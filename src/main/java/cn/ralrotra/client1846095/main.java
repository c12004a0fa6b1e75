/*
 * On start it may hand off to HtmlModeActivity and finish; otherwise it builds a plain ListView
 * under BaseActivity's bars and reads the launch intent. readIntent shows any notice and starts
 * any followed content. load then fetches the home page on a background thread and posts the body
 * back through the handler. show checks the ApiStatus, sets the title, stores the channels in
 * MyApplication.homeChannels for the menu bar and lists the items; tapping a row starts that
 * item's action.
 */
package cn.ralrotra.client1846095;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONObject;

import java.util.ArrayList;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ApiStatus;
import unnamed.AppConfig;
import unnamed.HttpHelper;

/**
 * The launcher: loads the home from the server and shows its title, its channels in the menu bar
 * and its items. Reads the extras of a new-content notice (SCID, NewContent, ZhuiType, ZhuiID) and
 * RELOAD.
 */
public class main extends BaseActivity
{
	public ListView listView;
	public ArrayList<ActionItem> items = new ArrayList<ActionItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (HtmlModeActivity.startAppMode(this))
		{
			// Nothing else is set up in that case, so no view or listener exists when the activity
			// closes.
			finish();
			return;
		}
		initView();
		leftLayout.setVisibility(View.GONE);
		listView = new ListView(this);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// Reads the items field at tap time, so it always indexes the list set by the
				// latest show call.
				ActionIntents.startAction(main.this, items.get(position));
			}
		});
		setContentView(listView);
		readIntent(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);
		setIntent(intent);
		// Other new intents only replace the stored intent; the home is not reloaded.
		if (intent.getBooleanExtra("RELOAD", false) || intent.hasExtra("SCID")) readIntent(intent);
	}

	/** The menu key opens the options. */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
		startActivity(new Intent(this, OptionListActivity.class));
		return true;
	}

	/** A notice shows its text and opens the content it follows; the home then loads for its SCID. */
	private void readIntent(Intent intent)
	{
		String notice = intent.getStringExtra("NewContent");
		if (notice != null && notice.length() > 0) Toast.makeText(this, notice, Toast.LENGTH_LONG).show();
		if (intent.getIntExtra("ZhuiType", 0) > 0)
		{
			ActionItem followed = new ActionItem();
			followed.actionType = intent.getIntExtra("ZhuiType", 0);
			// A missing ZhuiID reads as 0 and becomes the source id "0".
			followed.sourceId = String.valueOf(intent.getIntExtra("ZhuiID", 0));
			ActionIntents.startAction(this, followed);
		}
		load(intent.getIntExtra("SCID", 0));
	}

	private void load(final int scid)
	{
		new Thread()
		{
			public void run()
			{
				// Example: SCID 12 requests the server URL plus /content/Home., the page
				// extension, ?SCID=12 and the common parameters. A missing SCID sends 0.
				final String body = HttpHelper.fetch(main.this, AppConfig.getServerUrl(main.this, "") + "/content/Home."
						+ AppConfig.pageExtension + "?SCID=" + scid + AppConfig.getCommonParams(main.this), 0, false, true);
				handler.post(new Runnable()
				{
					public void run()
					{
						show(body);
					}
				});
			}
		}.start();
	}

	private void show(String body)
	{
		ApiStatus status = ApiStatus.of(body);
		if (!status.success)
		{
			Toast.makeText(this, status.message, Toast.LENGTH_LONG).show();
			return;
		}
		JSONObject home = ApiStatus.answer(body);
		titleText.setText(home.optString("title"));
		// Stored before setlistAdapter(null), which reads homeChannels, so the menu shows this
		// home's channels.
		MyApplication.homeChannels = ActionItem.list(home.optJSONArray("channels"));
		menuBar.setlistAdapter(this, null);
		items = ActionItem.list(home.optJSONArray("items"));
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		for (ActionItem item : items) titles.add(item.title);
		listView.setAdapter(new ArrayAdapter<CharSequence>(this, android.R.layout.simple_list_item_1, titles));
	}
}
