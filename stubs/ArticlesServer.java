// Stand-in for the app's articles server, which cannot be had here: a POST whose form field request is N gets {"list": [...]} with the articles of stubs/articles.tsv from the Nth on.
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class ArticlesServer {

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		server.createContext("/articles", exchange -> {
			int from = 0;
			for (String field : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				if (field.startsWith("request=")) {
					from = Integer.parseInt(URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8));
				}
			}
			// id, title, subtitle and url, tab-separated, one article a line; read anew on each request
			List<String> articles = Files.readAllLines(Path.of("stubs", "articles.tsv"));
			StringBuilder json = new StringBuilder("{\"list\": [");
			for (int i = from; i < articles.size(); i++) {
				String[] field = articles.get(i).split("\t", -1);
				json.append(i > from ? ", " : "").append("{\"id\": ").append(quote(field[0])).append(", \"title\": ").append(quote(field[1]))
						.append(", \"subtitle\": ").append(quote(field[2])).append(", \"url\": ").append(quote(field[3])).append("}");
			}
			byte[] answer = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		server.start();
		System.out.println("articles server on http://127.0.0.1:8765/articles");
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}

}
