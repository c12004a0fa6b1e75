/*
 * Stand-in for the app's content server (a small working replacement for tests and the start
 * command). Serves the app's requests on 127.0.0.1 from the JSON files in stubs/server/data, and
 * computes each answer from that data and the request; pictures are drawn at the size asked, and
 * the web app's pages come as they stand in web.json.
 */
package cn.ralrotra.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public class ContentServer implements HttpHandler
{
	/** Answers one request from the query; the result is sent as JSON. */
	public interface Route
	{
		JSONObject handle(Map<String, String> query, ContentServer server) throws Exception;
	}

	private final HttpServer http;
	private final File dataDir;
	private final Map<String, Route> routes = new HashMap<String, Route>();
	private final Map<String, JSONObject> data = new HashMap<String, JSONObject>();
	/** How many requests reached each path (without extension). */
	public final Map<String, Integer> requests = new java.util.concurrent.ConcurrentHashMap<String, Integer>();

	public ContentServer(int port, File dataDir) throws Exception
	{
		this.dataDir = dataDir;
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this);
		CoreRoutes.register(this);
		ListRoutes.register(this);
		MapRoutes.register(this);
		DetailRoutes.register(this);
		ActionRoutes.register(this);
		ModuleRoutes.register(this);
		AccountRoutes.register(this);
	}

	public ContentServer start()
	{
		http.start();
		return this;
	}

	/** This server's address, e.g. "http://127.0.0.1:18460". */
	public String url()
	{
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop()
	{
		http.stop(0);
	}

	/** Path without its extension, e.g. "/passport/UserLogin.aspx" is "/passport/UserLogin". */
	public void route(String path, Route r)
	{
		routes.put(path, r);
	}

	/** The data file stubs/server/data/NAME.json, read once and then kept (and changed) in memory. */
	public synchronized JSONObject data(String name) throws Exception
	{
		JSONObject o = data.get(name);
		if (o == null)
		{
			o = new JSONObject(new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), "UTF-8"));
			data.put(name, o);
		}
		return o;
	}

	public static JSONObject ok(String message) throws Exception
	{
		return new JSONObject().put("status", new JSONObject().put("success", true).put("message", message));
	}

	public static JSONObject fail(String message) throws Exception
	{
		return new JSONObject().put("status", new JSONObject().put("success", false).put("message", message));
	}

	public void handle(HttpExchange ex)
	{
		try
		{
			String path = ex.getRequestURI().getPath();
			int dot = path.lastIndexOf('.');
			if (dot > path.lastIndexOf('/')) path = path.substring(0, dot);
			requests.merge(path, 1, Integer::sum);
			Map<String, String> query = new HashMap<String, String>();
			String raw = ex.getRequestURI().getRawQuery();
			for (String pair : raw == null ? new String[0] : raw.split("&"))
			{
				int eq = pair.indexOf('=');
				if (eq <= 0) continue;
				String key = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
				String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
				query.put(key, value);
				query.put(key.toLowerCase(), value);
			}
			Route r = routes.get(path);
			byte[] body;
			int code = 200;
			String type = "application/json; charset=utf-8";
			if (path.startsWith("/img/") || path.equals("/map/Image"))
			{
				type = "image/png";
				body = picture(path, Integer.parseInt(query.getOrDefault("w", "64")), Integer.parseInt(query.getOrDefault("h", "64")));
			}
			else if (r == null && data("web").has(path))
			{
				// The web app of HTML mode and PhoneGap (data file web.json); under /files/ a download.
				type = path.startsWith("/files/") ? "application/octet-stream" : "text/html; charset=utf-8";
				body = data("web").getString(path).getBytes("UTF-8");
			}
			else if (r == null)
			{
				code = 404;
				body = ("no such page: " + path).getBytes("UTF-8");
			}
			else
			{
				Object answer;
				synchronized (this)
				{
					answer = r.handle(query, this);
				}
				// Data files name this server as {server}.
				body = answer.toString().replace("{server}", url()).getBytes("UTF-8");
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(code, body.length);
			OutputStream out = ex.getResponseBody();
			out.write(body);
			out.close();
		}
		catch (Exception e)
		{
			try
			{
				byte[] body = String.valueOf(e).getBytes("UTF-8");
				ex.sendResponseHeaders(500, body.length);
				ex.getResponseBody().write(body);
			}
			catch (Exception ignored)
			{
			}
			ex.close();
		}
	}

	/** A picture of the asked size (64 when not given), one colour that its path picks. */
	static byte[] picture(String path, int w, int h) throws Exception
	{
		w = w > 0 ? Math.min(w, 1024) : 64;
		h = h > 0 ? Math.min(h, 1024) : w;
		int rgb = path.hashCode() & 0xffffff;
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < h; y++)
		{
			raw.write(0);
			for (int x = 0; x < w; x++)
			{
				raw.write(rgb >> 16);
				raw.write(rgb >> 8);
				raw.write(rgb);
			}
		}
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
		chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[] {8, 2, 0, 0, 0}).array());
		ByteArrayOutputStream packed = new ByteArrayOutputStream();
		DeflaterOutputStream z = new DeflaterOutputStream(packed);
		raw.writeTo(z);
		z.close();
		chunk(png, "IDAT", packed.toByteArray());
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String kind, byte[] data) throws Exception
	{
		CRC32 crc = new CRC32();
		crc.update(kind.getBytes("US-ASCII"));
		crc.update(data);
		png.write(ByteBuffer.allocate(4).putInt(data.length).array());
		png.write(kind.getBytes("US-ASCII"));
		png.write(data);
		png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}

	/** Runs the server alone: java ... cn.ralrotra.stub.ContentServer PORT DATA_DIR */
	public static void main(String[] args) throws Exception
	{
		new ContentServer(Integer.parseInt(args[0]), new File(args[1])).start();
	}
}
