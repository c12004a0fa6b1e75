/*
 * Builds the account management screen. It inflates its layout into itself, sets up the activity's
 * title bar with back, menu and touch handlers, and fills the account list with four fixed text
 * rows. A click on a row goes to ManageAccountItemClickListener, which receives the row position.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client1846095.ManageAccountActivity;
import cn.ralrotra.client1846095.R;

public final class ManageAccountView extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountView(ManageAccountActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.manage_account, this);
    activity.initView();
    activity.leftLayout.setVisibility(View.VISIBLE);
    activity.titlebar.setVisibility(View.VISIBLE);
    // The list is assigned to the activity's field first, and setDividerHeight, setAdapter and
    // setOnItemClickListener then read it back from there.
    activity.listView = ((ListView)findViewById(R.id.account_list));
    activity.listView.setDividerHeight(1);
    activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.nav_back));
    activity.btn_left.setOnClickListener(new ManageAccountBackListener(this, activity));
    activity.btn_menu.setOnClickListener(new ManageAccountMenuClickListener(this, activity));
    activity.titlebar.setOnTouchListener(new ManageAccountMenuHideTouchListener(this, activity));
    setOnTouchListener(new ManageAccountTouchListener(this, activity));
    activity.menuBar.setlistAdapter(activity, null);
    activity.titleText.setText(getResources().getString(R.string.manage_account_title));
    // Row order fixes the positions the item click listener sees: account_change_username,
    // account_change_password, account_login and account_info at positions 0 to 3. Each row uses
    // the platform's simple one-line layout.
    activity.listView.setAdapter(new ArrayAdapter(activity, android.R.layout.simple_list_item_1, new String[] { activity.getString(R.string.account_change_username), activity.getString(R.string.account_change_password), activity.getString(R.string.account_login), activity.getString(R.string.account_info) }));
    activity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, activity));
  }
}
