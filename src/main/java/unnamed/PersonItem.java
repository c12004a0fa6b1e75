/*
 * Parses a person-page row from JSON. detail and action are created only when their objects exist,
 * so either can be null. list builds rows from an array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A row of the person page: {"photo", "name", "title", "image", "info", "detail": PersonDetail,
 * "action": ActionItem}.
 */
public class PersonItem
{
	/**
	 * Declared Object, but the constructor always fills it with the photo text.
	 */
	public Object photo = "";
	public String name = "";
	public String title = "";
	public String image = "";
	public String info = "";
	public PersonDetail detail;
	public ActionItem action;

	public PersonItem(JSONObject o)
	{
		photo = o.optString("photo");
		name = o.optString("name");
		title = o.optString("title");
		image = o.optString("image");
		info = o.optString("info");
		if (o.optJSONObject("detail") != null) detail = new PersonDetail(o.optJSONObject("detail"));
		if (o.optJSONObject("action") != null) action = new ActionItem(o.optJSONObject("action"));
	}

	public static ArrayList<PersonItem> list(JSONArray a)
	{
		ArrayList<PersonItem> l = new ArrayList<PersonItem>();
		// A null array gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++)
		{
			// Entries that are not objects are skipped, so list positions can differ from array
			// indexes.
			if (a.optJSONObject(i) != null) l.add(new PersonItem(a.optJSONObject(i)));
		}
		return l;
	}
}
