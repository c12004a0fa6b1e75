/*
 * Parses the pay-get answer: the status through ApiStatus, and the order text and sign key from
 * the answer object, each "" when absent.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The answer of /pay/PayGet: status, the order text to pay and the key its answer is signed with.
 */
public class PayResult
{
	public final ApiStatus status;
	public String orderInfo = "";
	public String signKey = "";

	public PayResult(String body)
	{
		status = ApiStatus.of(body);
		JSONObject o = ApiStatus.answer(body);
		orderInfo = o.optString("orderInfo");
		signKey = o.optString("signKey");
	}
}
