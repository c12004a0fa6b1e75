/*
 * Converts density-independent sizes to pixels and looks up layout resources by name.
 */
package unnamed;

import android.content.Context;

/**
 * Screen density conversions and layouts looked up by name.
 */
public final class DensityHelper
{
	public static int dipToPx(Context ctx, float dip)
	{
		// Adding 0.5 before the int cast rounds non-negative results to the nearest pixel: 10 dip
		// at density 1.5 gives 15.5, so 15, and at density 1.33 it gives 13.8, so 13.
		return (int) (dip * ctx.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int toPixels(Context ctx, int dip)
	{
		return dipToPx(ctx, dip);
	}

	public static int getLayoutId(Context ctx, String name)
	{
		// Returns 0 when the package has no layout of that name.
		return ctx.getResources().getIdentifier(name, "layout", ctx.getPackageName());
	}
}
