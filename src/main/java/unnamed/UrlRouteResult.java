/*
 * Plain result holder with no logic; its strings default to "" and type stays null unless it is
 * set.
 */
package unnamed;

/**
 * The answer of AppLogger.routeUrl. handled: the WebView may load the URL itself. loadNew: the
 * screen loads url (with title) as a new page. type and value: an action link.
 */
public class UrlRouteResult
{
	public boolean handled;
	public boolean loadNew;
	public String title = "";
	public String url = "";
	public UrlActionType type;
	public String value = "";
}
