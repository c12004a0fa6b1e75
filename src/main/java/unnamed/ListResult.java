/*
 * Parses a reposts or comments page: the status comes through ApiStatus, then the list and page
 * number come from the same JSON text.
 */
package unnamed;

import org.json.JSONObject;

/** Answer of a reposts or comments page: {"status": {...}, "list": WeiboList, "pager": {"page"}}. */
public class ListResult
{
	public static class Data
	{
		public WeiboList list = new WeiboList(null);
	}

	public static class Pager
	{
		public int page;
	}

	public ApiStatus status;
	public Data data = new Data();
	public Pager pager = new Pager();

	public ListResult(String body)
	{
		// Parsed before the try, so the status is set even when the body is not a JSON object.
		status = ApiStatus.of(body);
		try
		{
			JSONObject o = new JSONObject(body);
			data.list = new WeiboList(o.optJSONObject("list"));
			// A missing pager gives page 0.
			pager.page = o.optJSONObject("pager") == null ? 0 : o.optJSONObject("pager").optInt("page");
		}
		catch (Exception e)
		{
		}
	}
}
