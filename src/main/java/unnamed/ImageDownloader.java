/*
 * Shows a placeholder at once, then fills an ImageView either from a static bitmap cache or from a
 * worker thread that downloads and decodes the URL. Each view's latest URL is kept in wanted. The
 * decoded bitmap is posted to the main looper and set only if the view still wants that URL, so a
 * recycled view never shows a stale picture.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Loads pictures in the background and shows them in their ImageView; keeps what it loaded.
 */
public final class ImageDownloader
{
	/**
	 * Shared by all instances, keyed by the URL text and guarded by its own monitor; this class
	 * never evicts bitmaps.
	 */
	private static final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	/** The url each view waits for; a recycled view drops its older request. */
	private final Map<ImageView, String> wanted = new WeakHashMap<ImageView, String>();

	/** The placeholder shows at once; the picture replaces it if the view still wants this url. */
	public void display(Context ctx, Object url, final ImageView view, Object placeholder, int w, int h, Object unused, int flags)
	{
		if (view == null) return;
		if (placeholder instanceof Bitmap) view.setImageBitmap((Bitmap) placeholder);
		if (url == null)
		{
			// Nothing to load: the view drops its older request and shows only the placeholder.
			wanted.remove(view);
			if (!(placeholder instanceof Bitmap)) view.setImageDrawable(null);
			return;
		}
		final String u = url.toString();
		// Recorded before the cache check, so an older pending download for this view is overruled
		// even when the cache hits.
		wanted.put(view, u);
		Bitmap hit;
		synchronized (cache)
		{
			hit = cache.get(u);
		}
		if (hit != null)
		{
			view.setImageBitmap(hit);
			return;
		}
		new Thread(new Runnable()
		{
			public void run()
			{
				try
				{
					InputStream in = new URL(u).openStream();
					final Bitmap b = BitmapFactory.decodeStream(in);
					in.close();
					// A body that does not decode leaves the placeholder and caches nothing.
					if (b == null) return;
					synchronized (cache)
					{
						// Cached before posting, so a later display of the same URL hits the cache
						// even if this view has moved on.
						cache.put(u, b);
					}
					handler.post(new Runnable()
					{
						public void run()
						{
							if (u.equals(wanted.get(view))) view.setImageBitmap(b);
						}
					});
				}
				catch (Exception e)
				{
					// Failures are only logged, and the view keeps its placeholder.
					AppLogger.error("ImageDownloader", u + " -> " + e);
				}
			}
		}).start();
	}
}
