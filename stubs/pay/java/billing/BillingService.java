// Stand-in for the outside payment (billing) service that PayVerifier hands orders to. No payment
// happens: it answers unpaid unless a test's own call sets the answer.
package billing;

import java.math.BigInteger;
import java.security.MessageDigest;

public final class BillingService
{
	/** The answer's status code; null answers unpaid ({6001}, cancelled). Only tests set these. */
	public static String status;
	/** The key the answer is signed with; null leaves the answer unsigned. */
	public static String key;

	/** Answers "resultStatus={CODE};memo={};result={ORDER&sign="MD5(ORDER+key)"}". */
	public static String pay(String orderInfo)
	{
		String code = status == null ? "6001" : status;
		String result = key == null ? "" : orderInfo + "&sign=\"" + md5(orderInfo + key) + "\"";
		return "resultStatus={" + code + "};memo={};result={" + result + "}";
	}

	private static String md5(String s)
	{
		try
		{
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
