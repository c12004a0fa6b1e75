// Part of the content server stand-in (see ContentServer): the answers of one area, computed from
// its data file and the request.
package cn.ralrotra.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * The map channels and the shake results (data map.json).
 * /content/MapList?SourceID=channel&Page=n[&PageSize=n][&Lat=..&Lng=..]: a page of the channel's
 * places, each with its distance from Lat/Lng (the channel's origin when they are not given).
 * /content/Shake?SourceID=list: the next result of the shake list, in turn.
 */
class MapRoutes
{
	static void register(ContentServer s)
	{
		s.route("/content/MapList", MapRoutes::mapList);
		s.route("/content/Shake", MapRoutes::shake);
	}

	static JSONObject mapList(Map<String, String> q, ContentServer server) throws Exception
	{
		JSONObject channel = server.data("map").getJSONObject("channels").optJSONObject(q.getOrDefault("sourceid", ""));
		if (channel == null) return ContentServer.fail("没有这个栏目");
		JSONArray places = channel.getJSONArray("places");
		if (places.length() == 0) return ContentServer.fail("暂无商家");
		JSONObject origin = channel.getJSONObject("origin");
		double lat = number(q.get("lat"), origin.getDouble("lat"));
		double lng = number(q.get("lng"), origin.getDouble("lng"));
		int pageSize = Math.max(1, (int) number(q.get("pagesize"), 20));
		int pageCount = (places.length() + pageSize - 1) / pageSize;
		int page = Math.min(Math.max(1, (int) number(q.get("page"), 1)), pageCount);
		JSONArray contents = new JSONArray();
		for (int i = (page - 1) * pageSize; i < Math.min(places.length(), page * pageSize); i++)
		{
			JSONObject item = new JSONObject(places.getJSONObject(i).toString());
			JSONObject m = item.getJSONObject("info").getJSONObject("mapItem");
			if (m.optString("latitude").length() > 0 && m.optString("longitude").length() > 0)
				m.put("distance", distanceText(lat, lng, Double.parseDouble(m.getString("latitude")), Double.parseDouble(m.getString("longitude"))));
			contents.put(item);
		}
		return ContentServer.ok("").put("contents", contents);
	}

	static JSONObject shake(Map<String, String> q, ContentServer server) throws Exception
	{
		JSONObject data = server.data("map");
		String id = q.getOrDefault("sourceid", "");
		JSONArray results = data.getJSONObject("shake").optJSONArray(id);
		if (results == null || results.length() == 0) return ContentServer.fail("没有摇到东西，再试一次");
		JSONObject turns = data.getJSONObject("shakeTurns");
		int turn = turns.optInt(id);
		turns.put(id, turn + 1);
		return ContentServer.ok("").put("contents", new JSONArray().put(results.getJSONObject(turn % results.length())));
	}

	/** Great-circle distance as the app shows it: "350米" below a kilometre, else "1.2公里". */
	static String distanceText(double lat1, double lng1, double lat2, double lng2)
	{
		double r = 6371000, p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
		double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
		long m = Math.round(2 * r * Math.asin(Math.sqrt(a)));
		return m < 1000 ? m + "米" : String.format("%.1f公里", m / 1000.0);
	}

	static double number(String s, double def)
	{
		try
		{
			return s == null ? def : Double.parseDouble(s);
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}
}
