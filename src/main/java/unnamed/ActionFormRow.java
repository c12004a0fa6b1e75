/*
 * Turns one JSON object of a form's items into a row, and a JSON array into a list of rows.
 * Missing keys give 0 or empty strings, and a row's toolbar buttons are parsed as ActionItems.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One row of an action form. kind: 0 input, 1 check box, 2 image (camera), 3 toolbar of action
 * buttons, 4 choice from a list the server gives at url.
 */
public class ActionFormRow
{
	public static final int INPUT = 0, CHECKBOX = 1, IMAGE = 2, TOOLBAR = 3, CHOICE = 4;
	public int kind;
	public String name;
	public String label;
	public String value;
	public String hint;
	public String url;
	public ArrayList<ActionItem> actions;

	public ActionFormRow(JSONObject o)
	{
		kind = o.optInt("kind");
		name = o.optString("name");
		label = o.optString("label");
		value = o.optString("value");
		hint = o.optString("hint");
		url = o.optString("url");
		actions = ActionItem.list(o.optJSONArray("actions"));
	}

	public static ArrayList<ActionFormRow> list(JSONArray a)
	{
		ArrayList<ActionFormRow> rows = new ArrayList<ActionFormRow>();
		for (int i = 0; a != null && i < a.length(); i++)
		{
			// Entries that are not objects are skipped, so the list can be shorter than the array;
			// a null array gives an empty list.
			if (a.optJSONObject(i) != null) rows.add(new ActionFormRow(a.optJSONObject(i)));
		}
		return rows;
	}
}
