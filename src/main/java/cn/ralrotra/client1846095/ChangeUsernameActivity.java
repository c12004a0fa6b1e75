/*
 * Shows a ChangeUsernameView built over this screen, and getHandler lends the inherited handler so
 * the outcome of the name change is handled on the UI thread.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

/**
 * Changes the user name; the task posts its result to the handler.
 */
public class ChangeUsernameActivity extends BaseActivity
{
	public static Handler getHandler(ChangeUsernameActivity activity)
	{
		return activity.handler;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new ChangeUsernameView(this, this));
	}
}
