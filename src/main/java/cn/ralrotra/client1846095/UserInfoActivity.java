/*
 * User info screen: after BaseActivity's setup, the whole content is a UserInfoView given this
 * activity twice.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * Shows the saved user name and password, and logs in or out.
 */
public class UserInfoActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new UserInfoView(this, this));
	}
}
