// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONObject;

/** The home page of the launcher, by SCID. */
class CoreRoutes
{
	static void register(ContentServer s)
	{
		s.route("/content/Home", (q, server) -> {
			JSONObject home = server.data("core").getJSONObject("homes").optJSONObject(q.getOrDefault("scid", "0"));
			if (home == null) return ContentServer.fail("没有这个首页");
			JSONObject answer = ContentServer.ok("");
			for (java.util.Iterator<String> k = home.keys(); k.hasNext();)
			{
				String key = k.next();
				answer.put(key, home.get(key));
			}
			return answer;
		});
	}
}
