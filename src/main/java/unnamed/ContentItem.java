/*
 * Parses one list entry from JSON into a title, an image, its actions and an optional map place.
 * Missing string keys become empty strings through optString. info is always set, and info.mapItem
 * stays null unless info.mapItem is an object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One content of a list: its title, picture and actions; info carries the map place of the
 * content when it has one. On the wire: {"title","image","actions":[...],"info":{"mapItem":{...}}}.
 */
public class ContentItem
{
	public String title;
	public Object image;
	public ArrayList<ActionItem> actions;
	/**
	 * Never null, so callers only need to test info.mapItem.
	 */
	public Info info = new Info();

	/** What the list knows about a content beyond its title and picture. */
	public static class Info
	{
		public MapCardItem mapItem;
	}

	public ContentItem(JSONObject o)
	{
		title = o.optString("title");
		// Is stored as an Object but always holds the string returned by optString here.
		image = o.optString("image");
		actions = ActionItem.list(o.optJSONArray("actions"));
		// A missing "info" object and a missing "mapItem" inside it both yield null here, so no
		// map card is built.
		JSONObject m = o.optJSONObject("info") == null ? null : o.optJSONObject("info").optJSONObject("mapItem");
		if (m != null)
		{
			info.mapItem = new MapCardItem();
			// The place name falls back to the content's title when "name" is absent.
			info.mapItem.name = m.optString("name", title);
			info.mapItem.latitude = m.optString("latitude");
			info.mapItem.longitude = m.optString("longitude");
			info.mapItem.address = m.optString("address");
			info.mapItem.phone = m.optString("phone");
			info.mapItem.distance = m.optString("distance");
			info.mapItem.imageUrl = m.optString("imageUrl");
		}
	}

	/** The contents of a JSON array; a null array gives an empty list. */
	public static ArrayList<ContentItem> list(JSONArray a)
	{
		ArrayList<ContentItem> items = new ArrayList<ContentItem>();
		for (int i = 0; a != null && i < a.length(); i++)
		{
			// Non-object elements are skipped, so [{...}, 5, {...}] gives two items.
			if (a.optJSONObject(i) != null) items.add(new ContentItem(a.optJSONObject(i)));
		}
		return items;
	}
}
