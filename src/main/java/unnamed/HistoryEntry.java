package unnamed;

/**
 * One visited page. direct: the page was loaded by the screen (a new load), not by the WebView
 * following a link. recorded: the page counts for going back.
 */
public class HistoryEntry
{
	public final String url;
	public final boolean direct;
	public final boolean recorded;
	/** Title of a direct load (shown again when stepping back to it). */
	public String title = "";

	public HistoryEntry(String url, boolean direct, boolean recorded)
	{
		this.url = url;
		this.direct = direct;
		this.recorded = recorded;
	}
}
