// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URI;
import java.util.Map;

/** The stand-in server's routes of this area: content pages, weibo detail and lists, person pages, pictures. */
class DetailRoutes
{
	static JSONObject of(ContentServer s, String table, Map<String, String> q) throws Exception
	{
		String id = q.get("id");
		return id == null ? null : s.data("detail").getJSONObject(table).optJSONObject(id);
	}

	/** Items [from, from+size) of a list, with the next page number when more remain. */
	static JSONObject page(JSONArray all, int page, int size) throws Exception
	{
		JSONArray items = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(all.length(), page * size); i++) items.put(all.get(i));
		return new JSONObject().put("items", items).put("next", page * size < all.length() ? (Object) (page + 1) : JSONObject.NULL);
	}

	static int num(Map<String, String> q, String k, int dflt)
	{
		try
		{
			return Integer.parseInt(q.get(k));
		}
		catch (Exception e)
		{
			return dflt;
		}
	}

	static void register(final ContentServer s)
	{
		s.route("/content/Show", (q, srv) -> {
			JSONObject c = of(srv, "contents", q);
			if (c == null) return ContentServer.fail("内容不存在");
			JSONObject r = ContentServer.ok("").put("title", c.optString("title")).put("html", c.optString("html"));
			r.getJSONObject("status").put("actions", c.optJSONArray("actions"));
			return r;
		});
		s.route("/content/PageActions", (q, srv) -> {
			String path = q.get("url") == null ? "" : new URI(q.get("url")).getPath();
			JSONObject r = ContentServer.ok("");
			r.getJSONObject("status").put("actions", srv.data("detail").getJSONObject("pages").optJSONArray(path == null ? "" : path));
			return r;
		});
		s.route("/content/ActionItems", (q, srv) -> {
			JSONArray a = srv.data("detail").getJSONObject("actionGroups").optJSONArray(String.valueOf(q.get("id")));
			if (a == null) return ContentServer.fail("没有操作");
			JSONObject r = ContentServer.ok("");
			r.getJSONObject("status").put("actions", a);
			return r;
		});
		s.route("/content/WeiboDetail", (q, srv) -> {
			JSONObject w = of(srv, "weibo", q);
			if (w == null) return ContentServer.fail("微博不存在");
			int size = srv.data("detail").getInt("pageSize");
			JSONObject resp = new JSONObject().put("status", w.get("status")).put("relatedItem", w.opt("relatedItem"))
				.put("altItem", w.opt("altItem")).put("reposts", page(w.getJSONArray("reposts"), 1, size))
				.put("comments", page(w.getJSONArray("comments"), 1, size));
			JSONObject st = resp.getJSONObject("status");
			st.put("shareCount", String.valueOf(w.getJSONArray("reposts").length()));
			st.put("commentCount", String.valueOf(w.getJSONArray("comments").length()));
			return ContentServer.ok("").put("title", w.optString("title")).put("menuItems", w.optJSONArray("menuItems")).put("response", resp);
		});
		s.route("/content/WeiboList", (q, srv) -> {
			JSONObject w = of(srv, "weibo", q);
			if (w == null) return ContentServer.fail("微博不存在");
			int p = Math.max(1, num(q, "page", 1));
			JSONArray all = w.getJSONArray("comments".equals(q.get("kind")) ? "comments" : "reposts");
			return ContentServer.ok("").put("list", page(all, p, srv.data("detail").getInt("pageSize")))
				.put("pager", new JSONObject().put("page", p));
		});
		s.route("/content/PersonPage", (q, srv) -> {
			JSONObject p = of(srv, "persons", q);
			if (p == null)
			{
				JSONObject r = ContentServer.fail("人物不存在");
				r.getJSONObject("status").put("items", new JSONArray().put(new JSONObject().put("title", "首页").put("actionType", 1).put("uiControl", 1)));
				return r;
			}
			return ContentServer.ok("").put("title", p.optString("title")).put("menuItems", p.optJSONArray("menuItems"))
				.put("config", new JSONObject().put("value", p));
		});
		s.route("/content/Pictures", (q, srv) -> {
			JSONObject p = of(srv, "pictures", q);
			if (p == null) return ContentServer.fail("图集不存在");
			return ContentServer.ok("").put("title", p.optString("title")).put("images", p.getJSONArray("images"));
		});
	}
}
