/*
 * Builds the login screen. It inflates the login layout into itself and sets up the activity's
 * title bar with a back button, menu button and touch handlers that hide the menu bar. It then
 * wires the submit control to the name and password fields. Each listener keeps this view and
 * reaches the activity through it.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.LoginActivity;
import cn.ralrotra.client1846095.R;

public final class LoginView extends RelativeLayout
{
  final LoginActivity activity;

  public LoginView(LoginActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.login, this);
    // initView is called before any of the activity's title bar fields are used below.
    activity.initView();
    activity.leftLayout.setVisibility(View.VISIBLE);
    activity.titlebar.setVisibility(View.VISIBLE);
    activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.nav_back));
    activity.btn_left.setOnClickListener(new LoginFinishListener(this, activity));
    activity.btn_menu.setOnClickListener(new LoginMenuListener(this, activity));
    activity.titlebar.setOnTouchListener(new LoginTitleTouchListener(this, activity));
    setOnTouchListener(new LoginViewTouchListener(this, activity));
    activity.menuBar.setlistAdapter(activity, null);
    activity.titleText.setText(getResources().getString(R.string.login_title));
    // The fields are looked up after inflation, because findViewById searches only views already
    // added under this layout.
    EditText nameField = (EditText)findViewById(R.id.login_name);
    EditText passwordField = (EditText)findViewById(R.id.login_password);
    ((TextView)findViewById(R.id.login_submit)).setOnClickListener(new LoginSubmitListener(this, activity, nameField, passwordField));
  }
}
