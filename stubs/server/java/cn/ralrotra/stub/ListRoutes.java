// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The channel lists: /content/List?SourceID=channel[&TargetID=folder]&Page=n[&PageSize=n] answers
 * one page of the channel's contents, or of its folders when it has no contents, with the
 * channels of the menu. A channel with nothing in it answers its message and actions.
 */
class ListRoutes
{
	static void register(ContentServer s)
	{
		s.route("/content/List", ListRoutes::list);
	}

	static JSONObject list(Map<String, String> q, ContentServer server) throws Exception
	{
		JSONObject data = server.data("list");
		JSONObject channel = find(data.getJSONArray("channels"), q.getOrDefault("sourceid", ""));
		if (channel == null) return ContentServer.fail("没有这个栏目");
		JSONObject folder = null;
		String target = q.getOrDefault("targetid", "");
		if (target.length() > 0)
		{
			folder = find(channel.optJSONArray("folders"), target);
			if (folder == null) return ContentServer.fail("没有这个相册");
		}
		JSONObject source = folder != null ? folder : channel;
		JSONArray contents = source.optJSONArray("contents") == null ? new JSONArray() : source.optJSONArray("contents");
		JSONArray folders = folder != null || channel.optJSONArray("folders") == null ? new JSONArray() : channel.getJSONArray("folders");
		JSONObject answer;
		JSONArray all = contents.length() > 0 ? contents : folders;
		if (all.length() == 0)
		{
			answer = ContentServer.fail(channel.optString("emptyMessage", "暂无内容"));
			answer.getJSONObject("status").put("actions", channel.optJSONArray("emptyActions") == null ? new JSONArray() : channel.getJSONArray("emptyActions"));
		}
		else
		{
			answer = ContentServer.ok("");
		}
		int pageSize = Math.max(1, number(q.get("pagesize"), data.optInt("pageSize", 9)));
		int pageCount = Math.max(1, (all.length() + pageSize - 1) / pageSize);
		int page = Math.min(Math.max(1, number(q.get("page"), 1)), pageCount);
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * pageSize; i < Math.min(all.length(), page * pageSize); i++)
		{
			JSONObject item = new JSONObject(all.getJSONObject(i).toString());
			item.remove("contents");
			// A content opens its detail page unless the data gives it other actions.
			if (all == contents && !item.has("actions"))
			{
				item.put("actions", new JSONArray().put(new JSONObject().put("title", item.optString("title"))
						.put("actionType", 2).put("uiControl", 0).put("sourceId", item.optString("id")).put("isDefault", true)));
			}
			items.put(item);
		}
		JSONArray menu = new JSONArray();
		JSONArray channels = data.getJSONArray("channels");
		for (int i = 0; i < channels.length(); i++)
		{
			JSONObject c = channels.getJSONObject(i);
			menu.put(new JSONObject().put("title", c.optString("title")).put("actionType", 1)
					.put("uiControl", c.optInt("uiControl")).put("sourceId", c.optString("id")));
		}
		return answer.put("title", source.optString("title")).put("channels", menu)
				.put("contents", all == contents ? items : new JSONArray())
				.put("folders", all == folders ? items : new JSONArray())
				.put("paging", new JSONObject().put("page", page).put("pageCount", pageCount));
	}

	private static JSONObject find(JSONArray a, String id)
	{
		for (int i = 0; a != null && i < a.length(); i++)
		{
			JSONObject o = a.optJSONObject(i);
			if (o != null && o.optString("id").equals(id)) return o;
		}
		return null;
	}

	private static int number(String s, int otherwise)
	{
		try
		{
			return Integer.parseInt(s);
		}
		catch (Exception e)
		{
			return otherwise;
		}
	}
}
