/*
 * Runs BillingService.pay on a new thread and sends its answer to the given Handler as message
 * what, with the answer text as obj; pay returns true before that finishes.
 */
package unnamed;

import android.os.Handler;

import billing.BillingService;
import cn.ralrotra.client1846095.PaylistActivity;

/**
 * Hands the order to the billing service in the background; its answer reaches the handler as
 * message what with the answer text.
 */
public class PayVerifier
{
	/** false when there is no order to pay. */
	public boolean pay(final Object orderInfo, final Object handler, final int what, PaylistActivity activity)
	{
		// A null or empty order starts nothing.
		if (orderInfo == null || orderInfo.toString().length() == 0) return false;
		new Thread()
		{
			public void run()
			{
				String answer = BillingService.pay(orderInfo.toString());
				((Handler) handler).sendMessage(((Handler) handler).obtainMessage(what, answer));
			}
		}.start();
		return true;
	}
}
