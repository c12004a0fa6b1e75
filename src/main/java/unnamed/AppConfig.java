/*
 * Supplies the server base URL and the query suffix that ends every request.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.net.URLEncoder;

import cn.ralrotra.client1846095.R;

/**
 * Where the app's server is and the parameters that every request carries.
 */
public final class AppConfig
{
	/** Login string of the signed-in user; empty when nobody is signed in. */
	public static String loginString;
	public static String pageExtension = "aspx";

	/** A server given with the item wins; otherwise the setting server_url (a preference over the resource). */
	public static String getServerUrl(Context ctx, Object server)
	{
		// Only a value starting with http counts; an empty or null server falls back to the
		// preference.
		if (server != null && server.toString().startsWith("http")) return server.toString();
		return ctx.getSharedPreferences("cn.ralrotra.client1846095_preferences", Context.MODE_PRIVATE).getString("server_url", ctx.getString(R.string.server_url));
	}

	public static String getBaseUrl(Context ctx, String server)
	{
		return getServerUrl(ctx, server);
	}

	public static String getCommonParams(Context ctx)
	{
		// A null value means the login string has not been read yet; it is read once and then
		// kept, so a later change has to set this field too.
		if (loginString == null)
		{
			loginString = ctx.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		}
		String version = "";
		try
		{
			PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			version = info.versionName == null ? "" : info.versionName;
		}
		catch (Exception e)
		{
		}
		// For example, the login string "a b" gives "&loginstr=a+b&appver=" followed by the
		// encoded version name, which is empty when it cannot be read.
		return "&loginstr=" + URLEncoder.encode(loginString) + "&appver=" + URLEncoder.encode(version);
	}
}
