package unnamed;

import cn.ralrotra.client1846095.OptionListActivity;

/**
 * One option row, holding a label and a count. The constructor replaces the field defaults.
 */
public final class OptionItem {

	public OptionItem(OptionListActivity activity, String label, int count) {
		this.label = label;
		this.count = count;
	}

	String label = "";

	int count = 0;
}
