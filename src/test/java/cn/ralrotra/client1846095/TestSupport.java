package cn.ralrotra.client1846095;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import cn.ralrotra.stub.ContentServer;

/** Starts the stand-in content server once, on the port of the app's server_url, and waits for results. */
public final class TestSupport
{
	private static ContentServer server;

	public static synchronized ContentServer server() throws Exception
	{
		if (server == null)
		{
			int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort();
			server = new ContentServer(port, new File("stubs/server/data")).start();
		}
		return server;
	}

	public static void idle()
	{
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper until cond holds; fails after 10 s. */
	public static void waitFor(BooleanSupplier cond) throws Exception
	{
		long end = System.currentTimeMillis() + 10000;
		while (true)
		{
			idle();
			if (cond.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
