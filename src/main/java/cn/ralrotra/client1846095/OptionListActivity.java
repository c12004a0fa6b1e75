/*
 * Options screen whose content is an OptionListView. populate fills listView with one OptionItem
 * per account_options label. It calls listView directly, and this class never assigns it, so it
 * must be set before populate runs.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.MenuAdapter;
import unnamed.OptionItem;
import unnamed.OptionListView;

/**
 * The options screen (menu key of main): six rows, each with its icon_menuN drawable.
 */
public class OptionListActivity extends BaseActivity
{
	public ListView listView;
	public OptionListView optionListView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		optionListView = new OptionListView(this, this);
		setContentView(optionListView);
	}

	/** Row i (from 1) of account_options gets option id i, which picks its action. */
	public static void populate(OptionListActivity activity)
	{
		ArrayList<OptionItem> items = new ArrayList<OptionItem>();
		String[] labels = activity.getResources().getStringArray(R.array.account_options);
		for (int i = 0; i < labels.length; i++)
			items.add(new OptionItem(activity, labels[i], i + 1));
		activity.listView.setAdapter(new MenuAdapter(activity, activity, items));
	}
}
