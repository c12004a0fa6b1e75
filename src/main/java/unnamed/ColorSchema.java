/*
 * Holds the colour set of a module page, read from an optional JSON object over built-in defaults.
 * Each key goes through ModuleStyle.color with the current value as its fallback, so a missing key
 * keeps its default. The background and text lookups clamp the style number into the lists.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The colours of a module page. Colour styles 1 to 7 pick a background and a text colour from
 * the lists; 8 and 9 paint rows in bands and stripes of alternating colours.
 */
public class ColorSchema
{
	public int bandEven = 0xfff2f2f2;
	public int bandOdd = Color.WHITE;
	public int stripeEven = 0xffe8f0fa;
	public int stripeOdd = 0xfffafafa;
	public int dividerAccent = 0xff3a8ee6;
	public int dividerColor = 0xffd0d0d0;
	public int textColor = Color.BLACK;
	public int[] backgrounds = { Color.WHITE };
	public int[] texts = { Color.BLACK };

	public ColorSchema()
	{
	}

	public ColorSchema(JSONObject o)
	{
		// A null object leaves every default in place.
		if (o == null)
			return;
		bandEven = ModuleStyle.color(o.optString("bandEven"), bandEven);
		bandOdd = ModuleStyle.color(o.optString("bandOdd"), bandOdd);
		stripeEven = ModuleStyle.color(o.optString("stripeEven"), stripeEven);
		stripeOdd = ModuleStyle.color(o.optString("stripeOdd"), stripeOdd);
		dividerAccent = ModuleStyle.color(o.optString("dividerAccent"), dividerAccent);
		dividerColor = ModuleStyle.color(o.optString("dividerColor"), dividerColor);
		textColor = ModuleStyle.color(o.optString("textColor"), textColor);
		backgrounds = colors(o.optJSONArray("backgrounds"), backgrounds);
		texts = colors(o.optJSONArray("texts"), texts);
	}

	private static int[] colors(JSONArray a, int[] def)
	{
		// A missing or empty array keeps the default list rather than yielding an empty one, so
		// background() and text() always have at least one entry.
		if (a == null || a.length() == 0)
			return def;
		int[] c = new int[a.length()];
		for (int i = 0; i < c.length; i++)
			c[i] = ModuleStyle.color(a.optString(i), Color.WHITE);
		return c;
	}

	/** Background of colour style n (1 based); styles past the list take its last colour. */
	public int background(int n)
	{
		// For example, with two backgrounds, n=1 gives index 0, n=3 gives min(3,2)-1=1 (the last),
		// and n=0 or a negative n gives max(0,-1)=0 (the first).
		return backgrounds[Math.max(0, Math.min(n, backgrounds.length) - 1)];
	}

	public int text(int n)
	{
		// Uses the same clamping as background(), applied to the texts list.
		return texts[Math.max(0, Math.min(n, texts.length) - 1)];
	}
}
