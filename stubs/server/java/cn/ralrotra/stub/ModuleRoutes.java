// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Module pages by DynaID. The data keeps the actions once, by name; items name theirs and get
 * them written out. A label whose "tab" is the ActionParam's Tab value (else the first label)
 * comes selected.
 */
class ModuleRoutes
{
	static void register(ContentServer s)
	{
		s.route("/content/Module", (q, server) -> {
			JSONObject data = server.data("module");
			JSONObject page = data.getJSONObject("pages").optJSONObject(q.getOrDefault("dynaid", ""));
			if (page == null) return ContentServer.fail("没有这个页面");
			String tab = param(q.getOrDefault("actionparam", ""), "tab");
			JSONObject answer = ContentServer.ok("");
			answer.put("title", page.optString("title"));
			answer.put("colorSchema", data.optJSONObject("colorSchema"));
			JSONArray modules = new JSONArray();
			JSONArray given = page.getJSONArray("modules");
			for (int i = 0; i < given.length(); i++)
			{
				JSONObject m = new JSONObject(given.getJSONObject(i).toString());
				JSONArray items = m.optJSONArray("items");
				boolean labels = m.optString("kind").equals("TextLabel");
				boolean found = false;
				for (int j = 0; items != null && j < items.length(); j++)
				{
					JSONObject item = items.getJSONObject(j);
					JSONArray names = item.optJSONArray("actions");
					JSONArray actions = new JSONArray();
					for (int k = 0; names != null && k < names.length(); k++)
					{
						JSONObject a = data.getJSONObject("actions").optJSONObject(names.getString(k));
						if (a != null) actions.put(a);
					}
					item.put("actions", actions);
					if (labels && !tab.isEmpty() && tab.equals(item.optString("tab")))
					{
						item.put("selected", true);
						found = true;
					}
				}
				if (labels && !found && items != null && items.length() > 0)
					items.getJSONObject(0).put("selected", true);
				modules.put(m);
			}
			answer.put("modules", modules);
			return answer;
		});
	}

	/** The value of key in "&A=1&Tab=2" (any case), or "". */
	static String param(String params, String key)
	{
		for (String pair : params.split("&"))
		{
			int eq = pair.indexOf('=');
			if (eq > 0 && pair.substring(0, eq).equalsIgnoreCase(key)) return pair.substring(eq + 1);
		}
		return "";
	}
}
