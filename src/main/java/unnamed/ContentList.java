/*
 * Parses one page of a channel from a response body. Status parsing and field parsing are
 * independent: ApiStatus.of reads the status, and ApiStatus.answer supplies the object that the
 * other fields come from.
 */
package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One page of a channel: its title, the channels of its menu, and either contents or folders.
 * Wire: {"status":{...},"title","channels":[ActionItem],"contents":[ContentItem],
 * "folders":[FolderEntry],"paging":{"page","pageCount"}}.
 */
public class ContentList
{
	public ApiStatus status;
	public String title = "";
	public ArrayList<ActionItem> channels;
	public ArrayList<ContentItem> contents;
	public ArrayList<FolderEntry> folders;
	/**
	 * Is never null, and keeps page 1 of 1 when the body has no paging object.
	 */
	public Paging paging = new Paging();

	/** Which page this is and how many the channel has. */
	public static class Paging
	{
		public int page = 1;
		public int pageCount = 1;
	}

	/** A bad or missing body gives a failed status and empty lists. */
	public ContentList(String body)
	{
		JSONObject o = ApiStatus.answer(body);
		status = ApiStatus.of(body);
		title = o.optString("title");
		channels = ActionItem.list(o.optJSONArray("channels"));
		contents = ContentItem.list(o.optJSONArray("contents"));
		folders = FolderEntry.list(o.optJSONArray("folders"));
		JSONObject p = o.optJSONObject("paging");
		if (p != null)
		{
			// A paging object that lacks either key also falls back to 1 for that key.
			paging.page = p.optInt("page", 1);
			paging.pageCount = p.optInt("pageCount", 1);
		}
	}
}
