/*
 * Reads the status and loginStr from the same body; loginStr is "" when the answer lacks it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of a name or password change: the status as result, and the new login string.
 */
public final class LoginResponse
{
	public ApiStatus result;
	public String loginStr = "";

	public LoginResponse(Object body)
	{
		result = ApiStatus.of(body == null ? null : body.toString());
		loginStr = ApiStatus.answer(body).optString("loginStr");
	}
}
