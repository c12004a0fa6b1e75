/*
 * Holds one share option: its icon resource, its label and the numeric type that ShareRunnable
 * sends to the server as sharetype.
 */
package unnamed;

import cn.ralrotra.client1846095.ShareActivity;

/**
 * 用来包装分享对话框选项信息的类
 */
public final class ShareItem {
	Integer iconRes;

	String label;

	int type;

	public ShareItem(ShareActivity activity, Integer iconRes, String label, int type) {
        this.iconRes = iconRes;
		this.label = label;
		this.type = type;
	}
}
