/*
 * Account screen whose whole content is a ManageAccountView built from this activity; the public
 * listView field is reachable by code outside the class.
 */
package cn.ralrotra.client1846095;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * Account screen: change name, change password, log in, user info.
 */
public class ManageAccountActivity extends BaseActivity
{
	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(new ManageAccountView(this, this));
	}
}
