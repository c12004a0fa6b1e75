/*
 * Builds the change-password screen. It inflates the layout into itself and lets the activity set
 * up its title bar widgets. It shows the close button and title bar and wires the close, menu and
 * menu-hiding touch handlers. It gives the old and new password fields to a submit listener on the
 * change button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.ChangePasswordActivity;
import cn.ralrotra.client1846095.R;

public final class PasswordView extends RelativeLayout {

	final ChangePasswordActivity activity;
	public PasswordView(ChangePasswordActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;

		inflate(ctx, R.layout.change_password_layout, this);
		// Runs after the layout is inflated and before leftLayout, btn_left and the other title
		// bar fields are used.
		activity.initView();

		// 左右按钮
		{
			activity.leftLayout.setVisibility(View.VISIBLE);
			activity.titlebar.setVisibility(View.VISIBLE);
			activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.btn_close));

			activity.btn_left.setOnClickListener(new PasswordBackClickListener(this, activity));
			activity.btn_menu.setOnClickListener(new PasswordMenuClickListener(this, activity));

			// The title bar and this whole view each get their own touch listener.
			activity.titlebar.setOnTouchListener(new ChangePasswordMenuTouchListener(this, activity));
			setOnTouchListener(new ChangePasswordTitleTouchListener(this, activity));
			activity.menuBar.setlistAdapter(activity, null);

			activity.titleText.setText(getResources().getString(R.string.change_pwd_title));
		}

		// 密码
		EditText oldPwEditText = (EditText) findViewById(R.id.oldpassword);
		EditText newPwEditText = (EditText) findViewById(R.id.newpassword);
		TextView changeBtn = (TextView) findViewById(R.id.change_password_button);

		// The two fields go to the submit listener; the view itself keeps no reference to them.
		changeBtn.setOnClickListener(new ChangePasswordSubmitListener(this, activity, oldPwEditText, newPwEditText));
	}
}
