/*
 * Copies a submit answer's status into the Status shape that result handling reads.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

/**
 * The answer of an action submit: {"status":{success, message, actions}}; the server's message is
 * the return message and its actions are the follow-up actions.
 */
public class ApiResult
{
	public final Status status;

	public static class Status
	{
		public boolean success;
		public String returnMessage;
		public List<ActionItem> actionItems;
	}

	public ApiResult(String body)
	{
		ApiStatus s = ApiStatus.of(body);
		status = new Status();
		status.success = s.success;
		status.returnMessage = s.message;
		// This is never null, because a missing actions array gives an empty list.
		status.actionItems = s.actions;
	}
}
