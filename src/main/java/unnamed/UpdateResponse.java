/*
 * Parses the update answer into its status and version fields; each string field is "" when its
 * key is missing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Answer of /utility/Update: success when a newer version is there, with its download link.
 */
public final class UpdateResponse
{
	public ApiStatus status;
	public String currentVersion = "";
	public String newVersion = "";
	public String downloadUrl = "";

	public UpdateResponse(String body)
	{
		status = ApiStatus.of(body);
		JSONObject o = ApiStatus.answer(body);
		currentVersion = o.optString("currentVersion");
		newVersion = o.optString("newVersion");
		downloadUrl = o.optString("downloadUrl");
	}
}
