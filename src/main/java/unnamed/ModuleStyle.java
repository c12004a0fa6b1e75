/*
 * Copies a module's display settings from JSON. A null object keeps every default: numbers 0, text
 * black, selected text white, strings "". Colours go through color, with the current value as
 * fallback.
 */
package unnamed;

import android.graphics.Color;

import org.json.JSONObject;

/**
 * How a module of a module page is shown: columns, image ratio code, colour style, text colours
 * and alignment, divider, list layout, search address and the jigsaw layout's name.
 */
public class ModuleStyle
{
	public int columns;
	public int imageRatio;
	public int colorStyle;
	public int dividerStyle;
	public int layoutType;
	public int textAlign;
	public boolean hideText;
	public int textColor = Color.BLACK;
	public int selectedTextColor = Color.WHITE;
	public String searchUrl = "";
	public String layoutName = "";

	public ModuleStyle(JSONObject o)
	{
		// Lets callers pass a missing style object.
		if (o == null)
			return;
		columns = o.optInt("columns");
		imageRatio = o.optInt("imageRatio");
		colorStyle = o.optInt("colorStyle");
		dividerStyle = o.optInt("dividerStyle");
		layoutType = o.optInt("layoutType");
		textAlign = o.optInt("textAlign");
		hideText = o.optBoolean("hideText");
		// The current value is passed as the fallback, so a missing or unreadable colour leaves
		// black.
		textColor = color(o.optString("textColor"), textColor);
		selectedTextColor = color(o.optString("selectedTextColor"), selectedTextColor);
		searchUrl = o.optString("searchUrl");
		layoutName = o.optString("layoutName");
	}

	/** "#rrggbb" or "#aarrggbb"; anything else keeps the default. */
	public static int color(String s, int def)
	{
		try
		{
			// Empty text returns the default without parsing; Color.parseColor throws on text it
			// cannot read, and the catch turns that into the default.
			return s.length() == 0 ? def : Color.parseColor(s);
		}
		catch (Exception e)
		{
			return def;
		}
	}
}
