package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;


/**
 * Logging, the image URL builders and the data loaders that the screens share.
 */
public final class AppLogger
{
	public static void log(String tag, String msg)
	{
		Log.i(tag, String.valueOf(msg));
	}

	public static void debug(String tag, String msg)
	{
		Log.d(tag, String.valueOf(msg));
	}

	public static void logDebug(String tag, String msg)
	{
		debug(tag, msg);
	}

	public static void error(String tag, String msg)
	{
		Log.e(tag, String.valueOf(msg));
	}

	public static void trace(String msg)
	{
		debug("trace", msg);
	}

	/** The server resizes a picture when asked with w and h, e.g. "/a.jpg" gives "/a.jpg?w=96&h=96". */
	public static String buildImageUrl(Context ctx, Object url, int w, int h)
	{
		if (url == null || url.toString().length() == 0) return null;
		String s = url.toString();
		if (!s.startsWith("http")) s = AppConfig.getServerUrl(ctx, "") + (s.startsWith("/") ? "" : "/") + s;
		if (w <= 0 && h <= 0) return s;
		return s + (s.indexOf('?') < 0 ? "?" : "&") + "w=" + w + "&h=" + h;
	}

	public static String getThumbnailUrl(Context ctx, Object url, int w, int h)
	{
		return buildImageUrl(ctx, url, w, h);
	}

	public static String sizedImageUrl(Context ctx, Object url, int w, int h)
	{
		return buildImageUrl(ctx, url, w, h);
	}

	public static String imageUrl(Activity ctx, Object url, int w, int h)
	{
		return buildImageUrl(ctx, url, w, h);
	}

	/** Keeps the aspect: only the width is given. */
	public static String resizeUrl(Context ctx, Object url, int w)
	{
		return buildImageUrl(ctx, url, w, 0);
	}

	public static String squareImageUrl(Context ctx, Object url, int size)
	{
		return buildImageUrl(ctx, url, size, size);
	}

	// --- issue 3: lists ---

	// --- issue 4: map ---

	// --- issue 5: details ---

	/** Query value by a case-insensitive name, or null. */
	private static String queryValue(android.net.Uri uri, String name)
	{
		for (String k : uri.getQueryParameterNames())
		{
			if (k.equalsIgnoreCase(name)) return uri.getQueryParameter(k);
		}
		return null;
	}

	/**
	 * Routes a link of a content or HTML page.
	 * "actionitems:N": the actions of action id N are asked from the server
	 * (/content/ActionItems?id=N) and run, one at once, several through the chooser.
	 * A Jump.aspx page under the base URL: "action=N" gives ACTION with value N (an index into the
	 * page's actions), "actionid=N" gives ACTIONGROUP with value N, "url=U" (with "title=T") a new
	 * load of U; other jump pages load in the WebView.
	 * Other http(s) links load in the WebView; other schemes (tel:, mailto:...) open their app.
	 */
	public static UrlRouteResult routeUrl(final Activity activity, String url)
	{
		UrlRouteResult r = new UrlRouteResult();
		if (url == null) return r;
		if (url.startsWith("actionitems:"))
		{
			final String id = url.substring("actionitems:".length()).trim();
			final android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
			new Thread(new Runnable()
			{
				public void run()
				{
					final ApiStatus s = ApiStatus.of(HttpHelper.fetch(activity, AppConfig.getServerUrl(activity, "")
						+ "/content/ActionItems." + AppConfig.pageExtension + "?id=" + android.net.Uri.encode(id)
						+ AppConfig.getCommonParams(activity), 0, false, false));
					main.post(new Runnable()
					{
						public void run()
						{
							if (!s.success || s.actions.isEmpty())
								android.widget.Toast.makeText(activity, s.message, android.widget.Toast.LENGTH_SHORT).show();
							else if (s.actions.size() == 1)
								ActionIntents.startAction(activity, s.actions.get(0));
							else
								ActionIntents.showActionChooser(activity, new java.util.ArrayList<ActionItem>(s.actions));
						}
					});
				}
			}).start();
			return r;
		}
		android.net.Uri uri = android.net.Uri.parse(url);
		if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(AppConfig.getBaseUrl(activity, "")))
		{
			String v;
			if ((v = queryValue(uri, "action")) != null)
			{
				r.type = UrlActionType.ACTION;
				r.value = v;
			}
			else if ((v = queryValue(uri, "actionid")) != null)
			{
				r.type = UrlActionType.ACTIONGROUP;
				r.value = v;
			}
			else if ((v = queryValue(uri, "url")) != null)
			{
				r.loadNew = true;
				r.url = v;
				String t = queryValue(uri, "title");
				r.title = t == null ? "" : t;
			}
			else
			{
				r.handled = true;
			}
			return r;
		}
		String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
		if (scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about"))
		{
			r.handled = true;
		}
		else
		{
			try
			{
				activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, uri));
			}
			catch (Exception e)
			{
				error("routeUrl", url + " -> " + e);
			}
		}
		return r;
	}

	// --- issue 6: action ---
}
