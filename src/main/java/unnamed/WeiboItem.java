/*
 * Parses one post from JSON, recursing into a retweeted post, and offers list parsing and opening
 * the author. A post built from JSON always has a User, possibly empty. The no-argument
 * constructor leaves user null, which openAuthor checks.
 */
package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A post (status, repost or comment). Wire: {"user": {"name", "avatarUrl", "action": ActionItem},
 * "segments": [TextSegment], "image": {"url"}, "retweeted": post, "shareCount", "commentCount",
 * "source"}.
 */
public class WeiboItem
{
	public static class User
	{
		public String name = "";
		/**
		 * Typed Object, although the JSON constructor stores only strings here.
		 */
		public Object avatarUrl = "";
		/** The author's page. */
		public ActionItem action;
	}

	public static class Image
	{
		public String url = "";
	}

	public User user;
	public ArrayList<TextSegment> segments = new ArrayList<TextSegment>();
	/** The segments again, as the list rows show them. */
	public List<Object> contents = new ArrayList<Object>();
	public Image image;
	public WeiboItem retweeted;
	public String shareCount = "0";
	public String commentCount = "0";
	public String source = "";
	/** Text of a "load more" row; empty for a post. */
	public String moreText = "";

	public WeiboItem()
	{
	}

	public WeiboItem(JSONObject o)
	{
		JSONObject u = o.optJSONObject("user");
		user = new User();
		if (u != null)
		{
			user.name = u.optString("name");
			user.avatarUrl = u.optString("avatarUrl");
			if (u.optJSONObject("action") != null) user.action = new ActionItem(u.optJSONObject("action"));
		}
		segments = TextSegment.list(o.optJSONArray("segments"));
		// contents starts with the same segment objects but is a separate list, so adding to or
		// removing from one list leaves the other unchanged.
		contents.addAll(segments);
		if (o.optJSONObject("image") != null)
		{
			image = new Image();
			image.url = o.optJSONObject("image").optString("url");
		}
		// Nested retweets are parsed to whatever depth the JSON has.
		if (o.optJSONObject("retweeted") != null) retweeted = new WeiboItem(o.optJSONObject("retweeted"));
		// Counts are kept as strings and are "0" when the key is missing.
		shareCount = o.optString("shareCount", "0");
		commentCount = o.optString("commentCount", "0");
		source = o.optString("source");
	}

	public static ArrayList<WeiboItem> list(JSONArray a)
	{
		ArrayList<WeiboItem> l = new ArrayList<WeiboItem>();
		// Entries that are not objects are skipped, and a null array gives an empty list.
		for (int i = 0; a != null && i < a.length(); i++)
		{
			if (a.optJSONObject(i) != null) l.add(new WeiboItem(a.optJSONObject(i)));
		}
		return l;
	}

	/** Opens the author's page, when the post names one. */
	void openAuthor(Context ctx)
	{
		if (user != null && user.action != null) ActionIntents.startAction(ctx, user.action);
	}
}
