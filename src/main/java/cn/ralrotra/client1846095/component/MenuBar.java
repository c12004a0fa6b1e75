/*
 * A LinearLayout inflated from menu_bar whose list is filled by setlistAdapter. show, hide and
 * toggle switch its visibility; hideMenu and toggleMenu are plain aliases.
 */
package cn.ralrotra.client1846095.component;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client1846095.CListGridActivity;
import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.R;
import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ChannelListAdapter;

/**
 * Side menu of a screen: a list of channels (or other actions) that slides over the content.
 */
public class MenuBar extends LinearLayout
{
	private final ListView list;

	public MenuBar(Activity activity)
	{
		super(activity);
		inflate(activity, R.layout.menu_bar, this);
		list = (ListView) findViewById(R.id.menu_list);
	}

	public void show()
	{
		setVisibility(View.VISIBLE);
		// bringToFront moves the bar to the end of its siblings, so it draws over the content.
		bringToFront();
	}

	public void hide()
	{
		setVisibility(View.GONE);
	}

	public void hideMenu()
	{
		hide();
	}

	public void toggle()
	{
		if (getVisibility() == View.VISIBLE) hide();
		else show();
	}

	public void toggleMenu()
	{
		toggle();
	}

	/**
	 * A channel screen lists its channels with ChannelListAdapter; any other screen lists the
	 * items' titles and runs the tapped one. A null list shows the home channels.
	 */
	public void setlistAdapter(final Activity activity, List items)
	{
		// A null list falls back to MyApplication.homeChannels; when those are null too, the menu
		// is empty.
		if (items == null) items = MyApplication.homeChannels;
		// The copy fixes the rows: later changes to the passed list or to homeChannels do not
		// shift the click positions, which index into all.
		final ArrayList all = items == null ? new ArrayList() : new ArrayList(items);
		if (activity instanceof CListGridActivity)
		{
			list.setAdapter(new ChannelListAdapter((CListGridActivity) activity, activity, all));
			// Clears any listener an earlier call set, so list taps start no action from here.
			list.setOnItemClickListener(null);
			return;
		}
		ArrayList<CharSequence> titles = new ArrayList<CharSequence>();
		// Every item must be an ActionItem; each row shows its title.
		for (Object item : all) titles.add(((ActionItem) item).title);
		list.setAdapter(new ArrayAdapter<CharSequence>(activity, android.R.layout.simple_list_item_1, titles));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				hide();
				ActionIntents.startAction(activity, (ActionItem) all.get(position));
			}
		});
	}
}
