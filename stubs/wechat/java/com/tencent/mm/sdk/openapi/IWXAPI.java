// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): only the members the app calls.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI
{
	boolean isWXAppInstalled();

	boolean sendReq(BaseReq req);

	/** Passes the answer an intent carries to the handler; false when it carries none. */
	boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
