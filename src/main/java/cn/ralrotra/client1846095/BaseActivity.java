/*
 * Gives every screen a shared frame: onCreate creates a hidden MenuBar, initView inflates the
 * title bar and wires its buttons, and the overridden setContentView wraps a screen's content
 * under that title bar with the menu bar laid over it. A screen that wants the title bar must call
 * initView before setContentView; otherwise the content is set as is and the menu bar is not
 * placed. handler is shared with subclasses for posting work back to the main thread.
 */
package cn.ralrotra.client1846095;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.component.MenuBar;

/**
 * The screens' title bar (back button, title, menu button) and their side menu bar.
 */
public class BaseActivity extends Activity
{
	public View leftLayout;
	public View titlebar;
	public ImageView btn_left;
	public View btn_menu;
	public TextView titleText;
	public MenuBar menuBar;
	/**
	 * The activity is created on the main thread, so runnables posted here run there.
	 */
	public Handler handler = new Handler();

	/** The menu bar exists at once: a screen inside ContentActivityGroup sets its list too. */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		menuBar = new MenuBar(this);
		menuBar.setVisibility(View.GONE);
	}

	/** Builds the title bar; setContentView then places it and the menu bar around the content. */
	public void initView()
	{
		titlebar = getLayoutInflater().inflate(R.layout.title_bar, null);
		leftLayout = titlebar.findViewById(R.id.left_layout);
		btn_left = (ImageView) titlebar.findViewById(R.id.btn_left);
		btn_menu = titlebar.findViewById(R.id.btn_menu);
		titleText = (TextView) titlebar.findViewById(R.id.title_text);
		// By default back closes the screen and the menu button opens the menu bar; screens may set others.
		btn_left.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				finish();
			}
		});
		btn_menu.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				menuBar.toggle();
			}
		});
	}

	@Override
	public void setContentView(View view)
	{
		// Falls back to plain content when initView was never called or the title bar already has
		// a parent, so a second call does not try to add it to another parent.
		if (titlebar == null || titlebar.getParent() != null)
		{
			super.setContentView(view);
			return;
		}
		LinearLayout column = new LinearLayout(this);
		column.setOrientation(LinearLayout.VERTICAL);
		column.addView(titlebar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Height 0 with weight 1 lets the content fill whatever height the title bar leaves.
		column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		FrameLayout root = new FrameLayout(this);
		root.addView(column);
		// Added after the column so it draws on top. It is two thirds of the screen width, e.g.
		// 720 px on a 1080 px screen.
		root.addView(menuBar, new FrameLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT));
		super.setContentView(root);
	}
}
