package unnamed;

import cn.ralrotra.client1846095.OptionListActivity;

/**
 * One option row, holding a label and an id. The constructor replaces the field defaults.
 */
public final class OptionItem {

	public OptionItem(OptionListActivity activity, String label, int id) {
		this.label = label;
		this.id = id;
	}

	String label = "";

	int id = 0;
}
