/*
 * Hosts a ModulePageLayout for the DynaID and ActionParam extras, sets it as the content view and
 * starts its load. Standalone, the activity shows its own title bar with a back button. In
 * InnerMode it registers with ContentActivityGroup.current instead. Destroying the activity
 * interrupts the page's carousel threads.
 */
package cn.ralrotra.client1846095.modulepage;

import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client1846095.BaseActivity;
import cn.ralrotra.client1846095.ContentActivityGroup;
import cn.ralrotra.client1846095.R;

/**
 * Screen of a module page, opened for an action whose DynaID is above 0. Inside
 * ContentActivityGroup (InnerMode) the group's title bar serves it.
 */
public class ModulePageActivity extends BaseActivity
{
	public ModulePageLayout pageLayout;
	public boolean innerMode;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		innerMode = getIntent().getBooleanExtra("InnerMode", false);
		// A missing DynaID arrives as 0, and a missing ActionParam as null, which the layout turns
		// into "".
		pageLayout = new ModulePageLayout(this, getIntent().getIntExtra("DynaID", 0), getIntent().getStringExtra("ActionParam"));
		if (!innerMode)
		{
			initView();
			leftLayout.setVisibility(View.VISIBLE);
			titlebar.setVisibility(View.VISIBLE);
			btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
			menuBar.setlistAdapter(this, null);
		}
		else if (ContentActivityGroup.current != null)
			ContentActivityGroup.current.setlistAdapter(this, null);
		setContentView(pageLayout);
		pageLayout.load();
	}

	@Override
	protected void onDestroy()
	{
		pageLayout.stopCarousels();
		super.onDestroy();
	}
}
