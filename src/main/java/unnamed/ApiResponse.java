/*
 * Reads an answer's status plus its result and loginStr strings; a null or unparsable body leaves
 * both strings empty and the status failed.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of log-in and registration: the status and the login string ("result", "loginStr").
 */
public final class ApiResponse
{
	public ApiStatus status;
	public String result = "";
	public String loginStr = "";

	public ApiResponse(Object body)
	{
		status = ApiStatus.of(body == null ? null : body.toString());
		JSONObject o = ApiStatus.answer(body);
		result = o.optString("result");
		loginStr = o.optString("loginStr");
	}
}
