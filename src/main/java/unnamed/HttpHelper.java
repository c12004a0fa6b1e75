/*
 * Fetches a URL's body as UTF-8 text with HttpURLConnection, and can keep each answer per URL
 * together with its fetch time. request and getContent simply forward to fetch. The cache is a
 * static map guarded by its own monitor, which is held only around lookups and stores, so the
 * network call runs unlocked.
 */
package unnamed;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * GET over HttpURLConnection with a small in-memory cache.
 */
public final class HttpHelper
{
	/**
	 * Each value holds [0] the Long millis when stored and [1] the body String; a new fetch
	 * replaces the entry and nothing here removes it.
	 */
	private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

	/**
	 * With useCache, an answer younger than cacheTime seconds (when above 0) is served from the
	 * cache unless refresh is set; a fresh answer is kept. Returns null when the request fails.
	 */
	public static String fetch(Context ctx, String url, int cacheTime, boolean useCache, boolean refresh)
	{
		synchronized (cache)
		{
			Object[] hit = cache.get(url);
			// Example: with cacheTime 60, an entry stored 30000 ms ago is served, while one 61000
			// ms old misses and is fetched again; cacheTime 0 always misses.
			if (useCache && !refresh && hit != null
					&& cacheTime > 0 && System.currentTimeMillis() - (Long) hit[0] < cacheTime * 1000L)
			{
				return (String) hit[1];
			}
		}
		try
		{
			HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
			c.setConnectTimeout(10000);
			c.setReadTimeout(20000);
			// Any status other than 200 is logged and gives null without reading a body.
			if (c.getResponseCode() != 200)
			{
				AppLogger.error("HttpHelper", url + " -> " + c.getResponseCode());
				return null;
			}
			InputStream in = c.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
			in.close();
			// The body is decoded as UTF-8 whatever charset the response declares.
			String body = out.toString("UTF-8");
			if (useCache)
			{
				synchronized (cache)
				{
					// Only a successful 200 answer is stored, so failures never replace a good
					// cached body.
					cache.put(url, new Object[] {System.currentTimeMillis(), body});
				}
			}
			return body;
		}
		catch (Exception e)
		{
			AppLogger.error("HttpHelper", url + " -> " + e);
			return null;
		}
	}

	public static String request(Context ctx, String url, int cacheTime, boolean useCache, boolean refresh)
	{
		return fetch(ctx, url, cacheTime, useCache, refresh);
	}

	public static String getContent(Context ctx, String url, int cacheTime, boolean useCache, boolean refresh)
	{
		return fetch(ctx, url, cacheTime, useCache, refresh);
	}
}
