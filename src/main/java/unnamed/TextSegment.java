/*
 * Parses the pieces of a post's text; list builds them from a JSON array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A piece of a post's text; a piece with a link runs that action when tapped.
 * Wire: {"text": str, "link": ActionItem (optional)}.
 */
public class TextSegment
{
	public String text = "";
	public ActionItem link;

	public TextSegment(JSONObject o)
	{
		text = o.optString("text");
		if (o.optJSONObject("link") != null) link = new ActionItem(o.optJSONObject("link"));
	}

	public static ArrayList<TextSegment> list(JSONArray a)
	{
		ArrayList<TextSegment> l = new ArrayList<TextSegment>();
		// A null array gives an empty list, and entries that are not objects are skipped, so list
		// positions can differ from array indices.
		for (int i = 0; a != null && i < a.length(); i++)
		{
			if (a.optJSONObject(i) != null) l.add(new TextSegment(a.optJSONObject(i)));
		}
		return l;
	}
}
