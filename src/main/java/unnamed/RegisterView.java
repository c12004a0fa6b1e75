/*
 * Builds the registration screen. It inflates the title bar layout into itself, has the activity
 * look up its views, then sets up the title bar: the back image, the back, menu and touch
 * listeners, and the title. Finally it wires the register button to RegisterClickListener with the
 * four input fields. The activity's title bar fields are used only after inflate and initView have
 * run.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.R;
import cn.ralrotra.client1846095.RegActivity;

public final class RegisterView extends RelativeLayout {
	/**
	 * Kept so that listeners built with this view can reach the activity; for example, the back
	 * listener finishes it.
	 */
	final RegActivity activity;
	/**
	 * Builds the registration form inside the title bar layout. Touches on the bar or on the form
	 * hide the menu.
	 */
	public RegisterView(RegActivity activity, Context c) {
		super(c);
		this.activity = activity;
		// Inflation must come before the findViewById calls below, which search only this layout's
		// children.
		inflate(c, R.layout.titlebar_layout, this);
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(this.getResources().getDrawable(R.drawable.back_btn));
		activity.btn_left.setOnClickListener(new RegBackClickListener(this, activity));
		activity.btn_menu.setOnClickListener(new MenuButtonClickListener(this, activity));
		activity.titlebar.setOnTouchListener(new TitleBarTouchListener(this, activity));
		this.setOnTouchListener(new LayoutTouchListener(this, activity));
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(this.getResources().getString(R.string.reg));
		final EditText uname = (EditText)this.findViewById(R.id.uname);
		final EditText pass = (EditText)this.findViewById(R.id.upass);
		final EditText email = (EditText)this.findViewById(R.id.uemail);
		final EditText mobile = (EditText)this.findViewById(R.id.umobile);
		final TextView registerButton = (TextView)this.findViewById(R.id.register);
		// The fields are passed as name, password, mobile, email, which is not the order in which
		// they were looked up.
		registerButton.setOnClickListener(new RegisterClickListener(this, activity, uname, pass, mobile, email));
	}
}
