/*
 * A Gallery whose scrollNext and scrollPrevious move the selection one step, with animation, and
 * may be called from any thread.
 */
package cn.ralrotra.client1846095.component;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.Gallery;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Gallery that a carousel thread turns one picture at a time. A call from another thread runs on
 * the main thread and returns once the selection has moved, so the caller reads the new position.
 */
public class MyGallery extends Gallery
{
	public MyGallery(Context context)
	{
		this(context, null);
	}

	public MyGallery(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void scrollNext()
	{
		move(1);
	}

	public void scrollPrevious()
	{
		move(-1);
	}

	private void move(final int step)
	{
		if (Looper.myLooper() == Looper.getMainLooper())
		{
			int position = getSelectedItemPosition() + step;
			// Steps past either end are ignored. With 4 items and item 3 selected, scrollNext asks
			// for 4, which is not below 4, so nothing moves.
			if (position >= 0 && position < getCount())
				setSelection(position, true);
			return;
		}
		// Off screen there is nothing to turn.
		if (getWindowToken() == null)
			return;
		final CountDownLatch done = new CountDownLatch(1);
		post(new Runnable()
		{
			public void run()
			{
				move(step);
				done.countDown();
			}
		});
		boolean interrupted = false;
		while (true)
		{
			try
			{
				// The wait is capped at 5 seconds; after that the method returns whether or not
				// the posted step ran.
				done.await(5, TimeUnit.SECONDS);
				break;
			}
			catch (InterruptedException e)
			{
				interrupted = true;
			}
		}
		// An interrupt during the wait is remembered and the wait retried; the flag is set again
		// before returning, so callers still see it.
		if (interrupted)
			Thread.currentThread().interrupt();
	}
}
