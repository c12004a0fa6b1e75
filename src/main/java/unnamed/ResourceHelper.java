/*
 * Resolves a drawable name to its resource id in the app's own package; getIdentifier returns 0
 * when no such drawable exists.
 */
package unnamed;

import android.content.Context;

/**
 * Drawables looked up by name, e.g. "icon_menu0".
 */
public final class ResourceHelper
{
	public static int getDrawableId(Context ctx, String name)
	{
		return ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
	}
}
