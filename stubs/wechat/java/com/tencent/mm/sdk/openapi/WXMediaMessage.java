// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi): only the members the app calls.
package com.tencent.mm.sdk.openapi;

public final class WXMediaMessage
{
	public interface IMediaObject
	{
	}

	public String title;
	public String description;
	public IMediaObject mediaObject;

	public WXMediaMessage(IMediaObject mediaObject)
	{
		this.mediaObject = mediaObject;
	}
}
