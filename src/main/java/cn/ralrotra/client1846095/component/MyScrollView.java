/*
 * A ScrollView subclass that adds nothing to its parent's behaviour; both constructors only call
 * the matching ScrollView constructor.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The detail screens' scroll view (its touch listener hides the menu bar).
 */
public class MyScrollView extends ScrollView
{
	public MyScrollView(Context context)
	{
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
