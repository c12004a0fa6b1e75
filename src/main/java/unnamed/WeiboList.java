/*
 * Parses one page of a post list from JSON into WeiboItem objects plus the value that names the
 * following page.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/** One page of reposts or comments. Wire: {"items": [post], "next": page number or null}. */
public class WeiboList
{
	public ArrayList<WeiboItem> items = new ArrayList<WeiboItem>();
	/** The next page, or null on the last page. */
	public Object next;

	public WeiboList(JSONObject o)
	{
		// A null object leaves the empty list and a null next.
		if (o == null) return;
		items = WeiboItem.list(o.optJSONArray("items"));
		if (!o.isNull("next") && o.has("next")) next = o.opt("next");
	}
}
