/*
 * Shows an about dialog when its options row is clicked, giving the app name, the product name,
 * the installed version name and a single OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client1846095.OptionListActivity;
import cn.ralrotra.client1846095.R;

/**
 * Options row 4: about, the app's name and its installed version.
 */
final class AboutOptionListener
	implements View.OnClickListener
{
	private MenuAdapter adapter;

	AboutOptionListener(MenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	public final void onClick(View view)
	{
		OptionListActivity a = adapter.activity;
		// Stays empty if the package lookup throws, so the dialog still opens, just with no
		// version shown.
		String version = "";
		try
		{
			version = a.getPackageManager().getPackageInfo(a.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
		}
		new AlertDialog.Builder(a).setTitle(R.string.account_about).setMessage(a.getString(R.string.appname) + "：" + a.getString(R.string.productname) + "\n" + a.getString(R.string.currver) + "：" + version).setPositiveButton(R.string.alert_dialog_ok, null).show();
	}
}
