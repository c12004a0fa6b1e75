/*
 * Handles Baidu map SDK status callbacks. Each callback logs its error code through AppLogger. A
 * network-state callback always shows the net_error toast, and a permission-state callback shows
 * it and clears MyApplication.permissionOk only for a non-zero code. Toasts use the application
 * context, so they do not depend on any activity being alive.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

	@Override
	public final void onGetNetworkState(int iError) {
		AppLogger.error("MyGeneralListener", "onGetNetworkState error is " + iError);
		String message = MyApplication.instance.getString(R.string.net_error);
		Context applicationContext = MyApplication.instance.getApplicationContext();
		Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int iError) {
		AppLogger.error("MyGeneralListener", "onGetPermissionState error is " + iError);
		// Code 0 is a valid key and is just logged; any other code shows the toast and clears
		// permissionOk.
		if (iError != 0) {
			String message = MyApplication.instance.getString(R.string.net_error);
			Context context = MyApplication.instance.getApplicationContext();
			Toast.makeText(context, message, Toast.LENGTH_LONG).show();
			MyApplication.instance.permissionOk = false;
		}
	}
}
