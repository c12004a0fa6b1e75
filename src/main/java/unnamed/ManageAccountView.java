package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.ManageAccountActivity;

/**
 * Account screen: a four-entry list under the shared title bar and side menu.
 */
public final class ManageAccountView extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, 2130903118, this);
    activity.initView();
    activity.leftLayout.setVisibility(0);
    activity.titlebar.setVisibility(0);
    // listView must be assigned before setDividerHeight and setAdapter below use it.
    activity.listView = ((ListView)findViewById(2131296524));
    activity.listView.setDividerHeight(1);
    activity.btn_left.setImageDrawable(getResources().getDrawable(2130837562));
    activity.btn_left.setOnClickListener(new ManageAccountBackListener(this, activity));
    activity.btn_menu.setOnClickListener(new ManageAccountMenuClickListener(this, activity));
    activity.titlebar.setOnTouchListener(new ManageAccountMenuHideTouchListener(this, activity));
    setOnTouchListener(new ManageAccountTouchListener(this, activity));
    activity.menuBar.setlistAdapter(activity, null);
    activity.titleText.setText(getResources().getString(2131165268));
    // The four strings are fixed in this order, and the item click listener receives positions 0
    // to 3 in that same order.
    activity.listView.setAdapter(new ArrayAdapter(activity, 17367043, new String[] { activity.getString(2131165328), activity.getString(2131165243), activity.getString(2131165330), activity.getString(2131165331) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
  }
}
