/*
 * Parses the answer of the detail call into a status, a title, menu actions and the post's
 * response.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the weibo detail call: {"status": {...}, "title", "menuItems": [ActionItem],
 * "response": StatusResponse}.
 */
public class DetailResult
{
	public static class Detail
	{
		public StatusResponse response;
	}

	public ApiStatus status;
	public String title = "";
	public List<ActionItem> menuItems = new ArrayList<ActionItem>();
	public Detail detail = new Detail();

	public DetailResult(String body)
	{
		// The status is read before and apart from the try block, so it is set even when the rest
		// fails.
		status = ApiStatus.of(body);
		try
		{
			// When the body is not JSON, title stays empty, menuItems stays an empty list and
			// detail.response stays null, while detail itself is never null.
			JSONObject o = new JSONObject(body);
			title = o.optString("title");
			menuItems = ActionItem.list(o.optJSONArray("menuItems"));
			detail.response = new StatusResponse(o.optJSONObject("response"));
		}
		catch (Exception e)
		{
		}
	}
}
