/*
 * Holds one action and builds it from a URL form or from JSON, and turns it back into JSON.
 * serialize writes every field under its own name and the JSON constructor reads the same names,
 * so copy is a round trip through that text; list builds items from an array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One action of the app: what to open (actionType, uiControl) and with which source and
 * parameters. On the wire it is a JSON object whose keys are these field names.
 */
public class ActionItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String actionId = "";
	public String actionParam = "";
	public int actionType;
	public int cacheTime;
	public int dynaId;
	public String extraParams = "";
	public boolean isDefault;
	/**
	 * Defaults to true here, and the JSON constructor also reads true when the key is missing.
	 */
	public boolean keepHistory = true;
	public boolean openInTab;
	public boolean selected;
	public Object server;
	public Object serverKey;
	public String sourceId = "";
	public Object targetId;
	public CharSequence title = "";
	public int type;
	public int uiControl;
	public String zid = "";

	public ActionItem()
	{
	}

	public ActionItem(ActionUrl url)
	{
		actionType = url.actionType;
		uiControl = url.uiControl;
		sourceId = url.sourceId;
		actionParam = url.actionParam;
		title = url.title;
		actionId = url.actionId;
		zid = url.zid;
		dynaId = url.dynaId;
	}

	public ActionItem(JSONObject o)
	{
		actionId = o.optString("actionId");
		actionParam = o.optString("actionParam");
		actionType = o.optInt("actionType");
		cacheTime = o.optInt("cacheTime");
		dynaId = o.optInt("dynaId");
		extraParams = o.optString("extraParams");
		isDefault = o.optBoolean("isDefault");
		keepHistory = o.optBoolean("keepHistory", true);
		openInTab = o.optBoolean("openInTab");
		selected = o.optBoolean("selected");
		// The has check keeps an absent key null rather than an empty string; getServerUrl then
		// falls back to the default server for both.
		server = o.has("server") ? o.optString("server") : null;
		serverKey = o.has("serverKey") ? o.optString("serverKey") : null;
		sourceId = o.optString("sourceId");
		targetId = o.has("targetId") ? o.optString("targetId") : null;
		title = o.optString("title");
		type = o.optInt("type");
		uiControl = o.optInt("uiControl");
		zid = o.optString("zid");
	}

	/** The items of a JSON array; a null array gives an empty list. */
	public static ArrayList<ActionItem> list(JSONArray a)
	{
		ArrayList<ActionItem> items = new ArrayList<ActionItem>();
		for (int i = 0; a != null && i < a.length(); i++)
		{
			JSONObject o = a.optJSONObject(i);
			if (o != null) items.add(new ActionItem(o));
		}
		return items;
	}

	public ActionItem copy()
	{
		try
		{
			// A field holding a non-string object, such as server or targetId, comes back as its
			// string form; any failure gives null.
			return new ActionItem(new JSONObject(serialize()));
		}
		catch (Exception e)
		{
			return null;
		}
	}

	public String serialize()
	{
		JSONObject o = new JSONObject();
		try
		{
			// org.json drops a key that is put with a null value, so a null server, serverKey or
			// targetId is still null after copy; a null title is written as an empty string.
			o.put("actionId", actionId).put("actionParam", actionParam).put("actionType", actionType)
				.put("cacheTime", cacheTime).put("dynaId", dynaId)
				.put("extraParams", extraParams).put("isDefault", isDefault)
				.put("keepHistory", keepHistory).put("openInTab", openInTab).put("selected", selected)
				.put("server", server).put("serverKey", serverKey).put("sourceId", sourceId)
				.put("targetId", targetId).put("title", title == null ? "" : title.toString())
				.put("type", type).put("uiControl", uiControl).put("zid", zid);
		}
		catch (Exception e)
		{
		}
		return o.toString();
	}
}
