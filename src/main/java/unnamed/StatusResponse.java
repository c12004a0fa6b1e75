/*
 * Parses a post detail answer into the post, the first pages of its reposts and comments, and its
 * related and alternative actions.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A post with the first page of its reposts and comments, and the actions of its related and
 * other buttons. Wire: {"status": post, "reposts": WeiboList, "comments": WeiboList,
 * "relatedItem": ActionItem, "altItem": ActionItem}.
 */
public class StatusResponse
{
	public WeiboItem status;
	public WeiboList reposts;
	public WeiboList comments;
	public ActionItem relatedItem;
	public ActionItem altItem;

	public StatusResponse(JSONObject o)
	{
		// A null object leaves every field null, and a key that is missing or not an object leaves
		// its own field null, so readers must check each one.
		if (o == null) return;
		if (o.optJSONObject("status") != null) status = new WeiboItem(o.optJSONObject("status"));
		if (o.optJSONObject("reposts") != null) reposts = new WeiboList(o.optJSONObject("reposts"));
		if (o.optJSONObject("comments") != null) comments = new WeiboList(o.optJSONObject("comments"));
		if (o.optJSONObject("relatedItem") != null) relatedItem = new ActionItem(o.optJSONObject("relatedItem"));
		if (o.optJSONObject("altItem") != null) altItem = new ActionItem(o.optJSONObject("altItem"));
	}
}
