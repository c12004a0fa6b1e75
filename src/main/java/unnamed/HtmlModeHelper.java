package unnamed;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlModeHelper
{
	/**
	 * The constructor ignores its argument, and the class holds no state.
	 */
	public HtmlModeHelper(HtmlModeActivity paramHtmlModeActivity) {}
}
