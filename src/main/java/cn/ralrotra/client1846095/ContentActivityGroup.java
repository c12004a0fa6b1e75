/*
 * Builds one screen from a title bar, a tab row and a content frame, with a slide-in menu laid
 * over two thirds of the width, then turns each action of the module item into a tab. showAction
 * builds the action's intent. A screen of this app runs as an embedded activity of the local
 * activity manager, and its decor view is moved into the content frame; any other intent is
 * started normally. The statics are overwritten by every new group, so child screens always reach
 * the group that was created or showed an action most recently.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.ralrotra.client1846095.component.MenuBar;
import cn.ralrotra.client1846095.component.TouchableLayout;

import unnamed.ActionIntents;
import unnamed.ActionItem;
import unnamed.ModuleItem;

/**
 * Opens a module item ("mitem") that has several actions: the actions are tabs under one title
 * bar, and the chosen one's screen runs inside this group with InnerMode true. The child screens
 * use the group's static menuBar, titleText, rootView and current.
 */
public class ContentActivityGroup extends ActivityGroup
{
	public static MenuBar menuBar;
	public static TextView titleText;
	public static TouchableLayout rootView;
	public static ContentActivityGroup current;

	public ModuleItem item;
	public LinearLayout tabs;
	FrameLayout content;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		current = this;
		item = (ModuleItem)getIntent().getSerializableExtra("mitem");
		View bar = getLayoutInflater().inflate(R.layout.title_bar, null);
		titleText = (TextView)bar.findViewById(R.id.title_text);
		ImageView back = (ImageView)bar.findViewById(R.id.btn_left);
		back.setImageDrawable(getResources().getDrawable(R.drawable.back));
		back.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		bar.findViewById(R.id.btn_menu).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				menuBar.toggle();
			}
		});
		rootView = new TouchableLayout(this);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		tabs = new LinearLayout(this);
		rootView.addView(tabs, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		content = new FrameLayout(this);
		// Zero height with weight 1 lets the content frame take all the height left under the bar
		// and the tabs.
		rootView.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		FrameLayout root = new FrameLayout(this);
		root.addView(rootView);
		menuBar = new MenuBar(this);
		menuBar.setVisibility(View.GONE);
		// The menu is two thirds of the screen width and stays hidden until it is toggled. For
		// example, it is 720 pixels on a 1080-pixel-wide screen.
		root.addView(menuBar, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		setContentView(root);
		// The layout is set before this check, so a group with a missing item or no actions still
		// has a view when it finishes.
		if (item == null || item.actions == null || item.actions.size() == 0)
		{
			finish();
			return;
		}
		titleText.setText(Html.fromHtml(item.title));
		menuBar.setlistAdapter(this, item.actions);
		// A selected action opens first, otherwise the first one.
		int first = 0;
		for (int i = 0; i < item.actions.size(); i++)
		{
			final int index = i;
			TextView tab = new TextView(this);
			tab.setText(item.actions.get(i).title);
			tab.setPadding(10, 12, 10, 12);
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new View.OnClickListener()
			{
				public void onClick(View v)
				{
					showAction(index);
				}
			});
			// Zero width with weight 1 gives every tab an equal share of the row.
			tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
			if (item.actions.get(i).selected && first == 0)
				first = i;
		}
		showAction(first);
	}

	/**
	 * Runs action index inside the group. An action that opens no screen of this app (a dial, a
	 * web address, another app) starts on its own.
	 */
	public void showAction(int index)
	{
		ActionItem action = item.actions.get(index);
		Intent intent = ActionIntents.buildIntent(this, action, "");
		// When no intent is built, choosing the tab does nothing.
		if (intent == null)
			return;
		// An intent with no component, or one aimed at another package, is not embedded in this
		// group.
		if (intent.getComponent() == null || !getPackageName().equals(intent.getComponent().getPackageName()))
		{
			startActivity(intent);
			return;
		}
		intent.putExtra("InnerMode", true);
		// Drops any flags the built intent carried before the screen is embedded.
		intent.setFlags(0);
		current = this;
		rootView.setTouchable(true);
		// Because the id is "action" plus the index, choosing the same tab again gives the local
		// activity manager the same id for that child.
		Window w = getLocalActivityManager().startActivity("action" + index, intent);
		View child = w.getDecorView();
		content.removeAllViews();
		// A reused child's decor view may still be attached to a parent. It must be detached
		// first, because addView throws for a view that already has a parent.
		if (child.getParent() != null)
			((ViewGroup)child.getParent()).removeView(child);
		content.addView(child, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Highlights the chosen tab and clears the others; for example, index 1 of three tabs
		// colours only the second one.
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setBackgroundColor(i == index ? 0xffd8e6f5 : Color.TRANSPARENT);
	}

	/** Hides the group's menu bar. */
	public void hide()
	{
		menuBar.hide();
	}

	/** The group's menu lists the child screen's items (null: the home channels). */
	public void setlistAdapter(Activity activity, Object items)
	{
		menuBar.setlistAdapter(activity, (List)items);
	}
}
