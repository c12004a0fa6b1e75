/*
 * Hosts a PasswordView built over this screen, and getHandler lends the inherited handler so that
 * view's work can report back on the UI thread.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.os.Handler;

import unnamed.PasswordView;

/**
 * Changes the password; the task posts its result to the handler.
 */
public class ChangePasswordActivity extends BaseActivity
{
	public static Handler getHandler(ChangePasswordActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new PasswordView(this, this));
	}
}
