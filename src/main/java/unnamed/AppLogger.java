/*
 * Gathers shared helpers: log wrappers over android.util.Log, image and map URL builders that
 * follow buildImageUrl's rules, and loaders that build a server URL, fetch it through HttpHelper
 * and parse the body into a result type. It also holds the link router for pages and two dialog
 * shortcuts. Each loader blocks until the fetch returns, and most of them throw when no answer
 * comes. routeUrl starts activities and toasts, so it runs on the UI thread and starts its own
 * thread only for actionitems links.
 */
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
		// String.valueOf turns a null message into the text null, since Log does not accept a null
		// message.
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
		// A null or empty URL gives null rather than a URL.
		if (url == null || url.toString().length() == 0) return null;
		String s = url.toString();
		// Relative paths go under the preference server with exactly one slash between them:
		// "a.jpg" and "/a.jpg" both give the server plus "/a.jpg".
		if (!s.startsWith("http")) s = AppConfig.getServerUrl(ctx, "") + (s.startsWith("/") ? "" : "/") + s;
		if (w <= 0 && h <= 0) return s;
		// When only one size is zero, both are still sent: width 96 and height 0 give "?w=96&h=0",
		// or "&w=96&h=0" when the URL already has a query.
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

	/**
	 * One page of a channel (or of its folder targetId) from
	 * <server>/content/List.aspx?SourceID=..&TargetID=..&Page=..&PageSize=..; pageSize 0 lets the
	 * server choose. Throws when the server does not answer.
	 */
	public static ContentList loadList(Context ctx, ActionItem channel, int page, int pageSize, boolean refresh) throws java.io.IOException
	{
		// A page below 1 is sent as 1. actionParam goes in unencoded, so it has to carry its own
		// leading &, and the common parameters always come last.
		String url = AppConfig.getServerUrl(ctx, channel.server) + "/content/List." + AppConfig.pageExtension
				+ "?SourceID=" + java.net.URLEncoder.encode(channel.sourceId) + channel.actionParam
				+ (channel.targetId == null ? "" : "&TargetID=" + java.net.URLEncoder.encode(channel.targetId.toString()))
				+ "&Page=" + Math.max(page, 1) + (pageSize > 0 ? "&PageSize=" + pageSize : "")
				+ AppConfig.getCommonParams(ctx);
		// The channel's cacheTime is passed along, caching is asked for only when that value is
		// positive, and refresh is passed as given.
		String body = HttpHelper.fetch(ctx, url, channel.cacheTime, channel.cacheTime > 0, refresh);
		if (body == null) throw new java.io.IOException("no answer: " + url);
		return new ContentList(body);
	}

	/**
	 * The places of a map channel from <server>/content/MapList.aspx?SourceID=..&Page=..; when the
	 * map screen knows the device position, Lat and Lng let the server give each place's distance.
	 * Throws when the server does not answer.
	 */
	public static MapListResult loadContentList(Context ctx, ActionItem channel, int page, int pageSize, boolean refresh) throws java.io.IOException
	{
		String url = AppConfig.getServerUrl(ctx, channel.server) + "/content/MapList." + AppConfig.pageExtension
				+ "?SourceID=" + java.net.URLEncoder.encode(channel.sourceId) + channel.actionParam
				+ "&Page=" + Math.max(page, 1) + (pageSize > 0 ? "&PageSize=" + pageSize : "");
		// Only the map activity has a position to send, and a position of (0, 0) counts as no fix,
		// so nothing is added.
		if (ctx instanceof cn.ralrotra.client1846095.CListMapActivity)
		{
			com.baidu.mapapi.map.LocationData here = ((cn.ralrotra.client1846095.CListMapActivity) ctx).locationData;
			if (here != null && (here.latitude != 0 || here.longitude != 0))
				url += "&Lat=" + here.latitude + "&Lng=" + here.longitude;
		}
		// The common parameters go after the optional position, so they stay last, as in loadList.
		url += AppConfig.getCommonParams(ctx);
		String body = HttpHelper.fetch(ctx, url, channel.cacheTime, channel.cacheTime > 0, refresh);
		if (body == null) throw new java.io.IOException("no answer: " + url);
		return new MapListResult(body);
	}

	/**
	 * The map picture of a card: the card's image URL (or the server's /map/Image page when it has
	 * none) with the centre in degrees, e.g. ".../map/Image.aspx?lat=39.9&lng=116.4&zoom=15".
	 */
	public static String buildMapUrl(cn.ralrotra.client1846095.MapCardActivity ctx, String url, int latitudeE6, int longitudeE6)
	{
		String s = url == null || url.length() == 0 ? "/map/Image." + AppConfig.pageExtension : url;
		if (!s.startsWith("http")) s = AppConfig.getServerUrl(ctx, "") + (s.startsWith("/") ? "" : "/") + s;
		// Dividing by 1e6 gives degrees as a double, so 39900000 becomes 39.9; the zoom is always
		// 15.
		return s + (s.indexOf('?') < 0 ? "?" : "&") + "lat=" + latitudeE6 / 1e6 + "&lng=" + longitudeE6 / 1e6 + "&zoom=15";
	}

	/** Query value by a case-insensitive name, or null. */
	private static String queryValue(android.net.Uri uri, String name)
	{
		// All names are walked because getQueryParameter matches the name's case exactly; the
		// first name that matches wins.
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
		// This check comes first, so an actionitems link never reaches the checks below. routeUrl
		// returns at once with an untouched result while the fetch runs on its own thread.
		if (url.startsWith("actionitems:"))
		{
			final String id = url.substring("actionitems:".length()).trim();
			// Toasts and starting activities need the main thread, so the answer is posted to a
			// Handler on the main looper.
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
							// A failed answer, or one with no actions, shows the server's message;
							// a single action starts directly, and several go to the chooser.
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
		// Both conditions are needed, so a jump page on another server falls through to the checks
		// below like any other link.
		if (url.indexOf("Jump.aspx?") >= 0 && url.startsWith(AppConfig.getBaseUrl(activity, "")))
		{
			String v;
			// The keys are tried in this order, so a link with both action and url is treated as
			// an ACTION.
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
				// A path on this server gets the server's address in front.
				r.url = v.startsWith("/") ? AppConfig.getServerUrl(activity, "") + v : v;
				String t = queryValue(uri, "title");
				r.title = t == null ? "" : t;
			}
			else if ((v = queryValue(uri, "piclist")) != null)
			{
				// For example, "a.jpg,b.jpg" opens the album with two pictures, and the result
				// stays unhandled.
				activity.startActivity(new android.content.Intent(activity, cn.ralrotra.client1846095.AlbumActivity.class).putExtra("piclist", v.split(",")));
			}
			else
			{
				r.handled = true;
			}
			return r;
		}
		// The path is lowercased first, so "/a/Song.MP3" plays in the media player; only the path
		// is tested, so a query string does not matter.
		if (uri.getPath() != null && uri.getPath().toLowerCase().matches(".*\\.(mp3|mp4|m4a|3gp|aac|wav|ogg)"))
		{
			activity.startActivity(new android.content.Intent(activity, cn.ralrotra.client1846095.MediaPlayerActivity.class).putExtra("SourceID", url));
			return r;
		}
		// A URI without a scheme gets an empty one and so goes to ACTION_VIEW.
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
				// When no app takes the scheme, startActivity throws; the error is logged and the
				// link is dropped.
				error("routeUrl", url + " -> " + e);
			}
		}
		return r;
	}

	/** GET of a detail-area call: <server>/<path>.aspx?<query><common params>; null when no answer. */
	static String detailGet(Context ctx, String path, String query, Object server)
	{
		// server picks the base through getServerUrl, so null uses the preference server; query
		// must not start with ? or &.
		return HttpHelper.fetch(ctx, AppConfig.getServerUrl(ctx, server) + path + "." + AppConfig.pageExtension + "?"
			+ query + AppConfig.getCommonParams(ctx), 0, false, false);
	}

	/**
	 * The weibo detail: the post, the first page of its reposts and comments, title and menu
	 * (/content/WeiboDetail?type=&id=&page=&size=&tab=). No answer at all throws, so the screen
	 * offers a retry.
	 */
	public static DetailResult fetchDetail(cn.ralrotra.client1846095.WeiboDetailPageActivity activity, int type, Object id,
		String keyword, Object param, int page, int cacheTime, String a, String b, int size, ActionItem item, boolean refresh)
		throws java.io.IOException
	{
		// The id and keyword are encoded, but param is appended raw, so when given it must begin
		// with &.
		String body = detailGet(activity, "/content/WeiboDetail", "type=" + type + "&id=" + android.net.Uri.encode(String.valueOf(id))
			+ "&page=" + page + "&size=" + size + "&q=" + android.net.Uri.encode(keyword) + (param == null ? "" : param), item.server);
		if (body == null) throw new java.io.IOException("no answer");
		return new DetailResult(body);
	}

	/** A page of the post's reposts (tab 1) or comments (tab 2): /content/WeiboList?id=&kind=&page=. */
	public static ListResult fetchList(cn.ralrotra.client1846095.WeiboDetailPageActivity activity, Object id, int page, boolean refresh)
	{
		// Tab 2 reads comments, and every other tab reads reposts.
		String kind = cn.ralrotra.client1846095.WeiboDetailPageActivity.getCurrentTab(activity) == 2 ? "comments" : "reposts";
		// A null server always means the default server. A missing answer is passed on to
		// ListResult as null instead of throwing.
		return new ListResult(detailGet(activity, "/content/WeiboList", "id=" + android.net.Uri.encode(String.valueOf(id))
			+ "&kind=" + kind + "&page=" + page, null));
	}

	/** The person page (/content/PersonPage?id=&action=&page=&size=); no answer at all throws, so the screen offers a retry. */
	public static PersonPage fetchPage(cn.ralrotra.client1846095.PersonDetailPageActivity activity, String id, String actionId,
		String keyword, String param, int page, int cacheTime, String a, String b, int size, ActionItem item, boolean refresh)
		throws java.io.IOException
	{
		// param is appended raw after the encoded keyword, so it must begin with &.
		String body = detailGet(activity, "/content/PersonPage", "id=" + android.net.Uri.encode(id) + "&action="
			+ android.net.Uri.encode(actionId) + "&page=" + page + "&size=" + size + "&q=" + android.net.Uri.encode(keyword) + param, item.server);
		if (body == null) throw new java.io.IOException("no answer");
		return new PersonPage(body);
	}

	/** A dialog with title, message, icon and an OK button that only closes it. */
	public static android.app.AlertDialog showAlert(Context ctx, String title, String message, int icon)
	{
		return new android.app.AlertDialog.Builder(ctx).setTitle(title).setMessage(message).setIcon(icon)
				.setPositiveButton(android.R.string.ok, null).show();
	}

	/** A spinner dialog with message, already shown. */
	public static android.app.ProgressDialog showProgress(Context ctx, String title, String message, boolean cancelable)
	{
		// The true argument makes the spinner indeterminate, and cancelable decides whether Back
		// closes it.
		return android.app.ProgressDialog.show(ctx, title, message, true, cancelable);
	}
}
