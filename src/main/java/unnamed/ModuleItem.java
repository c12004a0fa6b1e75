/*
 * Builds a serializable module-page item from JSON: the plain fields, the actions through
 * ActionItem.list, and an optional link. The link's target and the target's detail image exist
 * only when their JSON objects are present. A missing string becomes "" and a missing flag becomes
 * false.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One item of a module page: title, image, the content it links to and its actions. On the wire
 * an object with these field names.
 */
public class ModuleItem implements Serializable
{
	private static final long serialVersionUID = 1L;

	public String title = "";
	public String imageUrl = "";
	public boolean selected;
	public Link link = new Link();
	/**
	 * The constructor replaces this with ActionItem.list's result.
	 */
	public List<ActionItem> actions = new ArrayList<ActionItem>();

	/** An image address. */
	public static class Image implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String url = "";

		Image(JSONObject o)
		{
			// A null object leaves url as "".
			if (o != null)
				url = o.optString("url");
		}
	}

	/** The content an item links to; type 2 links show the target's image. */
	public static class Link implements Serializable
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Stays 0 when the link or its type is absent.
		 */
		public int type;
		/**
		 * Stays null unless the link carries a target object.
		 */
		public Target target;
	}

	/** The linked content: its thumbnail url and its large picture. */
	public static class Target implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public String url = "";
		/**
		 * Stays null unless the target carries a detail object.
		 */
		public Image detail;
	}

	public ModuleItem(JSONObject o)
	{
		title = o.optString("title");
		imageUrl = o.optString("imageUrl");
		selected = o.optBoolean("selected");
		actions = ActionItem.list(o.optJSONArray("actions"));
		JSONObject l = o.optJSONObject("link");
		// With no link object, link keeps type 0 and a null target.
		if (l != null)
		{
			link.type = l.optInt("type");
			JSONObject t = l.optJSONObject("target");
			if (t != null)
			{
				link.target = new Target();
				link.target.url = t.optString("url");
				if (t.optJSONObject("detail") != null)
					link.target.detail = new Image(t.optJSONObject("detail"));
			}
		}
	}
}
