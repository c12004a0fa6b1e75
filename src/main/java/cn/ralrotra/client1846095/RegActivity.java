/*
 * Registration screen: after BaseActivity's setup, the whole content is a RegisterView built with
 * this activity.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;

import unnamed.RegisterView;

/**
 * Registration form.
 */
public class RegActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new RegisterView(this, this));
	}
}
