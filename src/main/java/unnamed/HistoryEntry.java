/*
 * Records one visited page for the screen's history.
 */
package unnamed;

/**
 * One visited page. direct: the page was loaded by the screen (a new load), not by the WebView
 * following a link. The third argument (recorded) is not kept: every caller passes true.
 */
public class HistoryEntry
{
	/**
	 * url and direct are fixed at construction, while title is changed after the entry is made.
	 */
	public final String url;
	public final boolean direct;
	/** Title of a direct load (shown again when stepping back to it). */
	public String title = "";

	public HistoryEntry(String url, boolean direct, boolean recorded)
	{
		this.url = url;
		this.direct = direct;
	}
}
