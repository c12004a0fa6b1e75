/*
 * Receives WeChat SDK callbacks through the shared MyApplication.wxApi. Both onCreate and
 * onNewIntent pass the launching intent to handleIntent with this activity as the handler, and the
 * SDK then calls onReq or onResp. A response becomes a long toast whose text is chosen by its
 * error code. Each callback ends with finish, so the activity never stays on screen.
 */
package cn.ralrotra.client1846095.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.ralrotra.client1846095.MyApplication;
import cn.ralrotra.client1846095.R;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;

import unnamed.AppLogger;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		MyApplication.wxApi.handleIntent(getIntent(), this);
		AppLogger.trace("onCreate");
	}
	@Override
	public void onReq(BaseReq req) {
		AppLogger.trace("onReq");
		finish();
	}
	
	@Override
	public void onResp(BaseResp resp) {
		int result;
		// Only success, user cancel and auth denied get their own message; any other code,
		// including unlisted error codes, shows wx_unknown.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			result = R.string.wx_ok;
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			result = R.string.wx_cancel;
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			result = R.string.wx_denied;
			break;
		default:
			result = R.string.wx_unknown;
			break;
		}
		
		Toast.makeText(this, result, Toast.LENGTH_LONG).show();
		AppLogger.trace("onResp");
		finish();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		AppLogger.trace("onNewIntent");
		// setIntent comes before handleIntent so later getIntent calls return this newest intent,
		// not the one from onCreate.
		setIntent(intent);
		MyApplication.wxApi.handleIntent(intent, this);
		finish();
	}
}
