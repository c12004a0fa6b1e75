/*
 * Payment option entry: display name plus the number naming its logo drawable.
 */
package unnamed;

import cn.ralrotra.client1846095.PaylistActivity;

public final class PayMethod {
	String 			name;
	int 			logoId;
	
	public PayMethod(PaylistActivity p, String s, int i) {
		name = s;
		logoId = 1;
	}
}
