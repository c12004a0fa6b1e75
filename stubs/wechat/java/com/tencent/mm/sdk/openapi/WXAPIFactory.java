// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): only the members the app calls.
// The stand-in "WeChat app" keeps the last request and answers it at once: it opens the app's
// PACKAGE.wxapi.WXEntryActivity with the answer code in the intent, as WeChat does.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

public final class WXAPIFactory
{
	/** The intent extra that carries the answer code. */
	public static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
	/** Whether WeChat counts as installed, and the code it answers with; tests may change them. */
	public static boolean installed = true;
	public static int answerCode = BaseResp.ErrCode.ERR_OK;
	/** The last request sent. */
	public static BaseReq lastReq;

	/**
	 * Ignores appId and checkSignature; the real SDK names the app and verifies WeChat with them.
	 */
	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature)
	{
		final Context app = context.getApplicationContext() == null ? context : context.getApplicationContext();
		return new IWXAPI()
		{
			public boolean isWXAppInstalled()
			{
				return installed;
			}

			public boolean sendReq(BaseReq req)
			{
				if (!installed) return false;
				lastReq = req;
				Intent i = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity");
				i.putExtra(EXTRA_ERR_CODE, answerCode);
				app.startActivity(i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
				return true;
			}

			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler)
			{
				if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
				// Fills only errCode and never calls onReq, unlike the real SDK.
				BaseResp resp = new BaseResp();
				resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
				handler.onResp(resp);
				return true;
			}
		};
	}
}
