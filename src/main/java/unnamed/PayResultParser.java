/*
 * Holds the billing answer text. checkSign cuts out the signed order and the quoted sign, then
 * compares the sign, ignoring case, with the MD5 hex of the order followed by signKey.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Checks the billing answer "resultStatus={..};memo={..};result={ORDER&sign="MD5"}": the sign
 * must be the MD5 of ORDER followed by the order's signKey.
 */
public class PayResultParser
{
	private final String content;

	public PayResultParser(String content)
	{
		this.content = content;
	}

	/** 1 when the sign is wrong, or a paid answer ({9000}) carries none; else 0. */
	public int checkSign(Object signKey)
	{
		int r = content.indexOf("result={");
		int s = content.indexOf("&sign=\"", r);
		// With no result part or no sign, the answer is flagged 1 only when it reports status
		// 9000.
		if (r < 0 || s < 0) return content.contains("resultStatus={9000}") ? 1 : 0;
		// 8 skips "result={" and 7 skips the sign marker with its quote; result={a=1&sign="f0"}
		// gives signed "a=1" and sign "f0".
		String signed = content.substring(r + 8, s);
		String sign = content.substring(s + 7, content.indexOf('"', s + 7));
		return sign.equalsIgnoreCase(md5(signed + signKey)) ? 0 : 1;
	}

	static String md5(String s)
	{
		try
		{
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			// %032x keeps leading zeros, so the hex is always 32 characters.
			return String.format("%032x", new BigInteger(1, d));
		}
		catch (Exception e)
		{
			return "";
		}
	}
}
