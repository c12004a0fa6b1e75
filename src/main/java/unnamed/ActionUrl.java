/*
 * Parses the query of an action URL into fields; a URL without '?' is read whole as its query.
 */
package unnamed;

import java.net.URLDecoder;

/**
 * An action written as a URL, e.g. "Jump.aspx?ActionType=1&UIControl=1&SourceID=9&Title=x".
 * The keys are read without regard to case and their values URL-decoded; a plain http address
 * without an ActionType opens as a web page (actionType 10).
 */
public class ActionUrl
{
	public int actionType;
	public int uiControl;
	public String sourceId = "";
	public String actionParam = "";
	public String title = "";
	public String actionId = "";
	public String zid = "";
	public int dynaId;

	public ActionUrl(String url)
	{
		if (url == null) url = "";
		int q = url.indexOf('?');
		String query = q >= 0 ? url.substring(q + 1) : url;
		boolean typed = false;
		for (String pair : query.split("&"))
		{
			int eq = pair.indexOf('=');
			// A pair with no '=' or with an empty key is skipped; when a key repeats, its last
			// value wins.
			if (eq <= 0)
				continue;
			String key = pair.substring(0, eq).toLowerCase();
			String value = decode(pair.substring(eq + 1));
			if (key.equals("actiontype"))
			{
				actionType = toInt(value);
				typed = true;
			}
			else if (key.equals("uicontrol"))
				uiControl = toInt(value);
			else if (key.equals("sourceid"))
				sourceId = value;
			else if (key.equals("actionparam"))
				actionParam = value;
			else if (key.equals("title"))
				title = value;
			else if (key.equals("actionid"))
				actionId = value;
			else if (key.equals("zid"))
				zid = value;
			else if (key.equals("dynaid"))
				dynaId = toInt(value);
		}
		if (!typed && url.startsWith("http"))
		{
			actionType = 10;
			sourceId = url;
		}
	}

	private static String decode(String s)
	{
		try
		{
			return URLDecoder.decode(s, "UTF-8");
		}
		catch (Exception e)
		{
			// A value that cannot be decoded, such as one with a bad % escape, is kept as written.
			return s;
		}
	}

	private static int toInt(String s)
	{
		try
		{
			return Integer.parseInt(s.trim());
		}
		catch (Exception e)
		{
			// A blank or non-numeric value reads as 0.
			return 0;
		}
	}
}
