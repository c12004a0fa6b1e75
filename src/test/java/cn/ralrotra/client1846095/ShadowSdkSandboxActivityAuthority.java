/*
 * Replaces the platform's sandbox-intent check with a constant false so activities embedded
 * through LocalActivityManager can launch; the class is named by string because it is outside the
 * public SDK.
 */
package cn.ralrotra.client1846095;

import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the host's missing system context: Robolectric leaves ActivityThread's
 * mSystemContext null, so LocalActivityManager's launch fails in this check. No intent of this
 * app is an SDK sandbox activity.
 */
@Implements(className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority", isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority
{
	@Implementation
	protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent)
	{
		return false;
	}
}
