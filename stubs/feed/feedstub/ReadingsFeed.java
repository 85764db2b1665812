// Stand-in for the daily-readings feed (reader.php) that Gospels downloads from; the real feed
// cannot be reached from here. It serves only readings data that it is given, and nothing else.
package feedstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * A small HTTP server for GET /reader.php with date (yyyyMMdd), type (liturgic_t, reading_lt or
 * reading), lang and, for the last two, content (FR, PS, SR or GSP).
 *
 * It answers from a folder of readings data: one file a day and language, named DATE-LANG.properties
 * (for example 20261215-AM.properties), holding the day's title and each reading's reference and
 * text:
 *
 * <pre>
 * title=Tuesday of the Third Week of Advent
 * GSP.ref=Matthew 21:28-32
 * GSP.text=Jesus said to the chief priests ...
 * </pre>
 *
 * The answer is that text as HTML. Where the data holds nothing for a request, the answer has no
 * text. Gospels reaches it through the JVM's proxy settings: -Dhttp.proxyHost=127.0.0.1
 * -Dhttp.proxyPort=PORT.
 *
 * Run: java stubs/feed/feedstub/ReadingsFeed.java DATA_FOLDER [PORT]
 */
public class ReadingsFeed {

	/** Starts the server on the loopback address; port 0 takes a free port. */
	public static HttpServer start(File data, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/reader.php", exchange -> answer(exchange, data));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, File data) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String text = "";
		File day = new File(data, query.get("date") + "-" + query.get("lang") + ".properties");
		String key = key(query.get("type"), query.get("content"));
		if (key != null && day.isFile()) {
			Properties readings = new Properties();
			try (Reader in = new InputStreamReader(new FileInputStream(day), StandardCharsets.UTF_8)) {
				readings.load(in);
			}
			text = html(readings.getProperty(key, ""));
		}
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** The data key a request asks for, or null for a request the feed does not know. */
	private static String key(String type, String content) {
		if ("liturgic_t".equals(type))
			return "title";
		if (content == null)
			return null;
		if ("reading_lt".equals(type))
			return content + ".ref";
		if ("reading".equals(type))
			return content + ".text";
		return null;
	}

	private static String html(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br>");
	}

	private static Map<String, String> query(String raw) {
		Map<String, String> query = new HashMap<>();
		if (raw != null)
			for (String pair : raw.split("&")) {
				int eq = pair.indexOf('=');
				if (eq > 0)
					query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		return query;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 0);
		System.out.println("Readings feed on 127.0.0.1:" + server.getAddress().getPort() + " serving " + args[0]);
	}
}
