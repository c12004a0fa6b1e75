/*
 * Reads the success flags, message and two action lists from the status object of a server answer.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The "status" object of every server answer.
 */
public class ApiStatus
{
	public boolean success;
	public boolean noMore;
	public boolean noRetry;
	public String message = "";
	public List<ActionItem> actions;
	public List<ActionItem> items;

	public ApiStatus(JSONObject status)
	{
		// A null object reads as an empty one, so every flag is false, the message is empty and
		// both lists are empty.
		if (status == null) status = new JSONObject();
		success = status.optBoolean("success");
		noMore = status.optBoolean("noMore");
		noRetry = status.optBoolean("noRetry");
		message = status.optString("message");
		actions = ActionItem.list(status.optJSONArray("actions"));
		items = ActionItem.list(status.optJSONArray("items"));
	}

	/** Reads {"status":{...}} of an answer; a missing or bad answer is a failure. */
	public static ApiStatus of(String body)
	{
		JSONObject status = answer(body).optJSONObject("status");
		if (status != null) return new ApiStatus(status);
		ApiStatus s = new ApiStatus(null);
		// A null body means no answer came; a body without a status object, bad JSON included,
		// gets the other message.
		s.message = body == null ? "网络错误" : "数据错误";
		return s;
	}

	/** An answer as JSON; a missing or bad answer is an empty object. */
	public static JSONObject answer(Object body)
	{
		try
		{
			// A null body throws here, so it also yields the empty object.
			return new JSONObject(body.toString());
		}
		catch (Exception e)
		{
			return new JSONObject();
		}
	}
}
