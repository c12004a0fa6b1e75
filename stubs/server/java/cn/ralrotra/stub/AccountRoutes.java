// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;

/** Users (register, log in, change name or password), the update check and new-content checks. */
class AccountRoutes
{
	static void register(ContentServer s)
	{
		s.route("/passport/UserReg", (q, server) -> {
			String name = q.getOrDefault("username", "").trim();
			String pass = q.getOrDefault("password", "");
			if (name.isEmpty() || pass.isEmpty()) return ContentServer.fail("用户名和密码不能为空");
			if (user(server, "name", name) != null) return ContentServer.fail("用户名已被使用");
			JSONObject u = new JSONObject().put("name", name).put("password", pass)
				.put("phone", q.getOrDefault("userphone", "")).put("email", q.getOrDefault("useremail", ""));
			server.data("account").getJSONArray("users").put(u);
			return loggedIn(u, "注册成功");
		});
		s.route("/passport/UserLogin", (q, server) -> {
			JSONObject u = user(server, "name", q.getOrDefault("u", ""));
			if (u == null || !u.getString("password").equals(q.getOrDefault("p", ""))) return ContentServer.fail("用户名或密码错误");
			return loggedIn(u, "登录成功");
		});
		s.route("/passport/UserNameEdit", (q, server) -> {
			JSONObject u = checked(server, q, q.getOrDefault("password", ""));
			if (u == null) return ContentServer.fail("密码错误或未登录");
			String name = q.getOrDefault("newusername", "").trim();
			if (name.isEmpty()) return ContentServer.fail("用户名不能为空");
			if (user(server, "name", name) != null) return ContentServer.fail("用户名已被使用");
			u.put("name", name);
			return loggedIn(u, "用户名已修改");
		});
		s.route("/passport/UserPswEdit", (q, server) -> {
			JSONObject u = checked(server, q, q.getOrDefault("oldpassword", ""));
			if (u == null) return ContentServer.fail("原密码错误或未登录");
			String pass = q.getOrDefault("newpassword", "");
			if (pass.isEmpty()) return ContentServer.fail("新密码不能为空");
			u.put("password", pass);
			return ContentServer.ok("密码已修改");
		});
		s.route("/utility/Update", (q, server) -> {
			JSONObject up = server.data("account").getJSONObject("update");
			String current = q.getOrDefault("appver", "");
			boolean newer = compare(up.getString("version"), current) > 0;
			JSONObject answer = newer ? ContentServer.ok("发现新版本") : ContentServer.fail("已是最新版本");
			answer.put("currentVersion", current);
			if (newer) answer.put("newVersion", up.getString("version")).put("downloadUrl", up.getString("downloadUrl"));
			return answer;
		});
		s.route("/content/NewCheck", (q, server) -> {
			long last = Long.parseLong(q.getOrDefault("lastid", "0"));
			JSONArray items = server.data("account").getJSONArray("contents");
			JSONObject newest = null;
			int count = 0;
			for (int i = 0; i < items.length(); i++)
			{
				JSONObject c = items.getJSONObject(i);
				if (c.getLong("id") <= last) continue;
				count++;
				if (newest == null || c.getLong("id") > newest.getLong("id")) newest = c;
			}
			JSONObject answer = ContentServer.ok("").put("newCount", count).put("lastId", String.valueOf(newest == null ? last : newest.getLong("id")));
			if (newest != null) answer.put("content", newest.getString("content")).put("zhuiType", newest.optInt("zhuiType")).put("zhuiId", newest.optInt("zhuiId"));
			return answer;
		});
	}

	static JSONObject user(ContentServer server, String key, String value) throws Exception
	{
		JSONArray users = server.data("account").getJSONArray("users");
		for (int i = 0; i < users.length(); i++)
			if (!value.isEmpty() && users.getJSONObject(i).optString(key).equals(value)) return users.getJSONObject(i);
		return null;
	}

	/** The user of the request's login string, when the password is theirs. */
	static JSONObject checked(ContentServer server, Map<String, String> q, String password) throws Exception
	{
		JSONObject u = user(server, "loginstr", q.getOrDefault("loginstr", ""));
		return u != null && u.getString("password").equals(password) ? u : null;
	}

	/** A fresh login string for the user, sent as "result" and "loginStr". */
	static JSONObject loggedIn(JSONObject u, String message) throws Exception
	{
		String ls = UUID.randomUUID().toString().replace("-", "");
		u.put("loginstr", ls);
		return ContentServer.ok(message).put("result", ls).put("loginStr", ls);
	}

	/** Compares dotted versions part by part, e.g. "2.0.1" > "1.0". */
	static int compare(String a, String b)
	{
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++)
		{
			int d = num(x, i) - num(y, i);
			if (d != 0) return d;
		}
		return 0;
	}

	static int num(String[] parts, int i)
	{
		try
		{
			return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
		}
		catch (Exception e)
		{
			return 0;
		}
	}
}
