/*
 * Wraps a ContentList parse: its status becomes result and its contents list becomes items, as the
 * same objects.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The places of a map channel: the answer's status and its contents (each with info.mapItem).
 * Wire as ContentList: {"status":{...},"contents":[ContentItem...]}.
 */
public class MapListResult
{
	public ApiStatus result;
	public ArrayList<ContentItem> items;

	/** A bad or missing body gives a failed result and no items. */
	public MapListResult(String body)
	{
		ContentList list = new ContentList(body);
		result = list.status;
		items = list.contents;
	}
}
