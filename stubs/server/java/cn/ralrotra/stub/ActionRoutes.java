// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigInteger;
import java.security.MessageDigest;

/** The stand-in server's routes of this area: action forms, submits, share forms and pay orders. */
class ActionRoutes
{
	static void register(ContentServer s)
	{
		// The form of ActionID with the status on top.
		s.route("/action/Show", (q, srv) -> {
			JSONObject form = srv.data("action").getJSONObject("forms").optJSONObject(q.getOrDefault("actionid", ""));
			if (form == null) return ContentServer.fail("没有这个表单");
			JSONObject a = ContentServer.ok("");
			for (java.util.Iterator<String> k = form.keys(); k.hasNext();)
			{
				String key = k.next();
				a.put(key, form.get(key));
			}
			return a;
		});
		// Runs ActionID: every required value must be sent; next are the follow-ups.
		s.route("/action/Do", (q, srv) -> {
			JSONObject act = srv.data("action").getJSONObject("actions").optJSONObject(q.getOrDefault("actionid", ""));
			if (act == null) return ContentServer.fail("没有这个操作");
			JSONArray req = act.getJSONArray("required");
			for (int i = 0; i < req.length(); i++)
			{
				if (q.getOrDefault(req.getString(i), "").trim().length() == 0) return ContentServer.fail("请填写" + req.getString(i));
			}
			JSONObject a = ContentServer.ok(act.getString("message"));
			a.getJSONObject("status").put("actions", act.getJSONArray("next"));
			return a;
		});
		// The choice list List as status.items.
		s.route("/action/Choices", (q, srv) -> {
			JSONArray list = srv.data("action").getJSONObject("choices").optJSONArray(q.getOrDefault("list", ""));
			if (list == null) return ContentServer.fail("没有这个列表");
			JSONObject a = ContentServer.ok("");
			a.getJSONObject("status").put("items", list);
			return a;
		});
		// The item ItemID as the single action.
		s.route("/action/Item", (q, srv) -> {
			JSONObject item = srv.data("action").getJSONObject("items").optJSONObject(q.getOrDefault("itemid", ""));
			if (item == null) return ContentServer.fail("没有这个内容");
			JSONObject a = ContentServer.ok("");
			a.getJSONObject("status").put("actions", new JSONArray().put(item));
			return a;
		});
		// The actions a scanned Code stands for.
		s.route("/action/Scan", (q, srv) -> {
			JSONArray acts = srv.data("action").getJSONObject("codes").optJSONArray(q.getOrDefault("code", ""));
			if (acts == null) return ContentServer.fail("无法识别：" + q.getOrDefault("code", ""));
			JSONObject a = ContentServer.ok("");
			a.getJSONObject("status").put("actions", acts);
			return a;
		});
		// Turns the shared ActionItem into a share form: the text row and one share button whose
		// sourceId is the link of the shared content.
		s.route("/content/share2aiidnew", (q, srv) -> {
			String target = srv.data("action").getJSONObject("shareTypes").optString(q.getOrDefault("sharetype", ""), null);
			if (target == null) return ContentServer.fail("不支持的分享方式");
			JSONObject item = new JSONObject(q.getOrDefault("actionitem", "{}"));
			String link = srv.data("action").getString("shareUrl") + "?ActionID=" + item.optString("actionId") + "&SourceID=" + item.optString("sourceId");
			JSONObject a = ContentServer.ok("");
			a.put("title", "分享到" + target + "：" + q.getOrDefault("title", ""));
			a.put("mode", 0);
			a.put("items", new JSONArray().put(new JSONObject().put("kind", 0).put("name", "content").put("label", "分享内容")
					.put("value", q.getOrDefault("title", "") + " " + q.getOrDefault("description", "")).put("hint", q.getOrDefault("imgurl", ""))));
			a.put("groups", new JSONArray().put(new JSONObject().put("title", "分享").put("actionType", 4).put("actionId", "share")
					.put("sourceId", link).put("actionParam", "&ShareType=" + q.get("sharetype")).put("uiControl", 1)));
			return a;
		});
		// The order of product SourceID for PayType, and the key the payment answer is signed with.
		s.route("/pay/PayGet", (q, srv) -> {
			JSONObject p = srv.data("action").getJSONObject("products").optJSONObject(q.getOrDefault("sourceid", ""));
			if (p == null) return ContentServer.fail("没有这个商品");
			String trade = q.get("sourceid") + "-" + q.getOrDefault("zid", "") + "-" + q.getOrDefault("paytype", "");
			JSONObject a = ContentServer.ok("");
			a.put("orderInfo", "out_trade_no=\"" + trade + "\"&subject=\"" + p.getString("name") + "\"&total_fee=\"" + p.getString("price") + "\"&pay_type=\"" + q.getOrDefault("paytype", "") + "\"");
			a.put("signKey", md5(srv.data("action").getString("secret") + trade));
			return a;
		});
	}

	static String md5(String s) throws Exception
	{
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}
}
