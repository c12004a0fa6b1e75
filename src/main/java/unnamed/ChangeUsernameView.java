/*
 * Builds the change-username form. It inflates the layout and calls the activity's initView, then
 * shows the back button and title bar. It attaches listeners that finish the activity, toggle the
 * menu or hide it on touch. Next it sets the menu adapter and title text. Last, it binds the
 * submit button to a listener that holds the password and new-name fields and hands the work to
 * ChangeUsernameTask.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client1846095.ChangeUsernameActivity;
import cn.ralrotra.client1846095.R;

/**
 * 功能说明: 修改用户名视图类
 */
public final class ChangeUsernameView extends RelativeLayout {
	final ChangeUsernameActivity activity;
	public ChangeUsernameView(ChangeUsernameActivity activity, Context context) {
		super(context);
		this.activity = activity;
		inflate(getContext(), R.layout.changeusername, this);
		
		//初始化标题等参数
		activity.initView();
		activity.leftLayout.setVisibility(View.VISIBLE);
		activity.titlebar.setVisibility(View.VISIBLE);
		activity.btn_left.setImageDrawable(getResources().getDrawable(R.drawable.back));
		activity.btn_left.setOnClickListener(new ChangeUsernameBackListener(this,activity));
		activity.btn_menu.setOnClickListener(new ChangeUsernameMenuListener(this,activity));
		activity.titlebar.setOnTouchListener(new ChangeUsernameTitleTouchListener(this,activity));
		this.setOnTouchListener(new ChangeUsernameTouchListener(this,activity));
		
		//设置菜单
		activity.menuBar.setlistAdapter(activity, null);
		activity.titleText.setText(getResources().getString(R.string.change_username));
		//1.绑定对象
		EditText passwordField = (EditText)findViewById(R.id.oldusername);
		EditText newUsernameField = (EditText)findViewById(R.id.newusername);
		//2.绑定"提交"按钮
		TextView submit = (TextView)findViewById(R.id.submit);
		submit.setOnClickListener(new ChangeUsernameSubmitListener(this,activity,passwordField,newUsernameField));
	}
	
}
