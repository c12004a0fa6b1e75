/*
 * Reads a person's summary from JSON; the counts stay as text and default to "0" when absent, and
 * the other strings default to "".
 */
package unnamed;

import org.json.JSONObject;

/** The summary of a person row: {"title", "description", "image", "viewCount", "likeCount"}. */
public class PersonDetail
{
	public String title = "";
	public String description = "";
	public String image = "";
	public String viewCount = "0";
	public String likeCount = "0";

	public PersonDetail(JSONObject o)
	{
		title = o.optString("title");
		description = o.optString("description");
		image = o.optString("image");
		viewCount = o.optString("viewCount", "0");
		likeCount = o.optString("likeCount", "0");
	}
}
