/*
 * Parses a new-content check: the status through ApiStatus, and the text, newest id and counts
 * from the answer object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of /content/NewCheck: how many items are newer than LastID, the newest id and its text.
 */
public final class NewContentResponse
{
	public ApiStatus result;
	public String content = "";
	public String lastId = "0";
	public int newCount;
	public int zhuiType;
	public int zhuiId;

	public NewContentResponse(Object body)
	{
		result = ApiStatus.of(body == null ? null : body.toString());
		JSONObject o = ApiStatus.answer(body);
		content = o.optString("content");
		// Falls back to "0", the field's starting value, when the answer lacks lastId.
		lastId = o.optString("lastId", "0");
		// newCount, zhuiType and zhuiId become 0 when absent.
		newCount = o.optInt("newCount");
		zhuiType = o.optInt("zhuiType");
		zhuiId = o.optInt("zhuiId");
	}
}
