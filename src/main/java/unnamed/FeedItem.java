/*
 * Parses a feed row, first through ModuleItem's constructor and then its own fields, down to a
 * nested post with its optional picture and quoted post. Each nested class is Serializable with
 * its own serialVersionUID, so a FeedItem can be passed as a serialized extra. Missing strings
 * become empty and missing numbers become 0 through the opt getters.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A row of a feed module (text lists and the weibo wall): a module item with summary, date, the
 * row kind (type: 0 plain, 1 forum, 2 shop, 3 weibo) and the post's detail.
 */
public class FeedItem extends ModuleItem
{
	private static final long serialVersionUID = 1L;

	public String summary = "";
	public String date = "";
	public int type;
	/**
	 * Is null when the row has no "detail" object, and callers must check it before reading the
	 * post.
	 */
	public Detail detail;

	/** The post: author, text, counts, its picture and the post it quotes. */
	public static class Detail implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String avatar = "";
		public String text = "";
		public int comments;
		public int forwards;
		/**
		 * Is null unless the post has a "media" object.
		 */
		public Media media;
		/**
		 * Is null unless the post has a "quoted" object.
		 */
		public Quoted quoted;
	}

	/** A picture: thumbnail url and the large one. */
	public static class Media implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;
		public String thumbnail = "";
		/**
		 * Is null unless "large" is an object, while the thumbnail is always at least an empty
		 * string.
		 */
		public Image large;
	}

	/** The quoted post; sourceId is its picture. */
	public static class Quoted implements java.io.Serializable
	{
		private static final long serialVersionUID = 1L;
		public String name = "";
		public String text = "";
		public String sourceId = "";
	}

	public FeedItem(JSONObject o)
	{
		super(o);
		summary = o.optString("summary");
		date = o.optString("date");
		type = o.optInt("type");
		JSONObject d = o.optJSONObject("detail");
		if (d == null)
			return;
		detail = new Detail();
		detail.name = d.optString("name");
		detail.avatar = d.optString("avatar");
		detail.text = d.optString("text");
		detail.comments = d.optInt("comments");
		detail.forwards = d.optInt("forwards");
		JSONObject m = d.optJSONObject("media");
		if (m != null)
		{
			detail.media = new Media();
			detail.media.thumbnail = m.optString("thumbnail");
			if (m.optJSONObject("large") != null)
				detail.media.large = new Image(m.optJSONObject("large"));
		}
		JSONObject q = d.optJSONObject("quoted");
		if (q != null)
		{
			detail.quoted = new Quoted();
			detail.quoted.name = q.optString("name");
			detail.quoted.text = q.optString("text");
			detail.quoted.sourceId = q.optString("sourceId");
		}
	}
}
