/*
 * Kinds of action link that a UrlRouteResult can carry.
 */
package unnamed;

/**
 * What a routed link asks for: run one of the page's actions (by index), or the actions of an
 * action id.
 */
public enum UrlActionType
{
	ACTION,
	ACTIONGROUP
}
