/*
 * Shared helpers for the Robolectric tests: one content server per JVM, held in a static field and
 * reused by every test, and a polling wait that drives the main looper. server() is synchronized
 * so the server is built only once, and it rewrites the server_url preference on every call
 * because each Robolectric test gets a fresh application and fresh preferences.
 */
package cn.ralrotra.client1846095;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import cn.ralrotra.stub.ContentServer;

/**
 * Starts the stand-in content server once, on the port of the app's server_url (or a free port when
 * that one is taken, set as the server_url preference), and waits for results.
 */
public final class TestSupport
{
	private static ContentServer server;

	public static synchronized ContentServer server() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		if (server == null)
		{
			// The port comes from the built-in server_url string; when it is taken, port 0 lets
			// the system pick a free one and url() reports it.
			int port = Uri.parse(app.getString(R.string.server_url)).getPort();
			try
			{
				server = new ContentServer(port, new File("stubs/server/data")).start();
			}
			catch (BindException e)
			{
				server = new ContentServer(0, new File("stubs/server/data")).start();
			}
		}
		app.getSharedPreferences("cn.ralrotra.client1846095_preferences", 0).edit().putString("server_url", server.url()).commit();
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
			// Idling first runs any posted callbacks before the check; the short sleep gives
			// background threads time between checks.
			idle();
			if (cond.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
