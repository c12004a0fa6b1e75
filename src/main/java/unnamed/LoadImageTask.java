/*
 * On a worker thread, resolves the picture address through AppLogger.buildImageUrl and streams it
 * into a file named after the URL's last path segment, inside the app's external pictures
 * directory. It then posts a long toast to the main looper with either the saved file's path or
 * the image-load error text followed by the exception message.
 */
package unnamed;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import cn.ralrotra.client1846095.ImageViewerActivity;
import cn.ralrotra.client1846095.R;

/** Saves the current picture to the app's pictures folder and tells where (or that it failed). */
public class LoadImageTask
{
	private final ImageViewerActivity activity;
	private final Object url;

	public LoadImageTask(ImageViewerActivity activity, Object url)
	{
		this.activity = activity;
		this.url = url;
	}

	public void execute()
	{
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable()
		{
			public void run()
			{
				String result;
				try
				{
					String u = AppLogger.buildImageUrl(activity, url, 0, 0);
					String name = fileName(u);
					File f = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
					// Creates the pictures directory if it is missing, so the output stream can
					// open.
					f.getParentFile().mkdirs();
					InputStream in = new URL(u).openStream();
					// A file of the same name is truncated and overwritten.
					FileOutputStream out = new FileOutputStream(f);
					byte[] b = new byte[8192];
					for (int n; (n = in.read(b)) > 0;) out.write(b, 0, n);
					in.close();
					out.close();
					// Set only after both streams have closed, so a failure during the copy
					// reports an error instead of a path.
					result = f.getPath();
				}
				catch (Exception e)
				{
					result = activity.getString(R.string.image_load_error) + ": " + e.getMessage();
				}
				final String msg = result;
				main.post(new Runnable()
				{
					public void run()
					{
						Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
					}
				});
			}
		}).start();
	}

	/** File name of a picture URL, without its query. */
	private static String fileName(String u)
	{
		String p = android.net.Uri.parse(u).getLastPathSegment();
		return p == null || p.length() == 0 ? "image.jpg" : p;
	}
}
