/*
 * Log-in screen whose whole content is a LoginView. getHandler exposes the handler inherited from
 * BaseActivity to code outside the class, such as the request task.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.os.Handler;

import unnamed.LoginView;

/**
 * Log-in screen; the request task posts its notices to the handler.
 */
public class LoginActivity extends BaseActivity
{
	public static Handler getHandler(LoginActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new LoginView(this, this));
	}
}
