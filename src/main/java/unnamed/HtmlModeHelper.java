package unnamed;

import cn.ralrotra.client1846095.HtmlModeActivity;

public final class HtmlModeHelper
{
	/** Page titles do not replace the title the screen was started with. */
	public boolean titleLocked;
	/** A touch on the page hides the toolbar and shows the floating views. */
	public boolean toggleable;

	/**
	 * The constructor ignores its argument; HtmlModeActivity sets the two switches.
	 */
	public HtmlModeHelper(HtmlModeActivity activity) {}
}
