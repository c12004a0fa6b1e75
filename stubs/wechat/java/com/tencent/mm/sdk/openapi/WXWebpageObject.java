// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): only the members the app calls.
package com.tencent.mm.sdk.openapi;

public final class WXWebpageObject implements WXMediaMessage.IMediaObject
{
	public String webpageUrl;
}
