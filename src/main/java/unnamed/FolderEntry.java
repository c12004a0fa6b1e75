/*
 * Parses the folders of a channel page from JSON.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A folder of a channel (e.g. an album); opening it lists its contents. On the wire: {"id","image"}.
 */
public class FolderEntry
{
	public String id;
	public Object image;

	public FolderEntry(JSONObject o)
	{
		// A missing key gives an empty string.
		id = o.optString("id");
		image = o.optString("image");
	}

	public static ArrayList<FolderEntry> list(JSONArray a)
	{
		ArrayList<FolderEntry> items = new ArrayList<FolderEntry>();
		for (int i = 0; a != null && i < a.length(); i++)
		{
			// Non-object elements are skipped, and a null array gives an empty list.
			if (a.optJSONObject(i) != null) items.add(new FolderEntry(a.optJSONObject(i)));
		}
		return items;
	}
}
