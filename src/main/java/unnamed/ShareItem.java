package unnamed;

import cn.ralrotra.client1846095.ShareActivity;

/**
 * 用来包装分享对话框选项信息的类
 */
public final class ShareItem {
	Integer iconRes;

	String label;

	int type;

	public ShareItem(ShareActivity activity, Integer i, String lab, int _i) {
        iconRes = i;
		label = lab;
		type = _i;
	}
}
