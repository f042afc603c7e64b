// Stand-in for the game's score server (the Hall Of Fame), which is not rebuilt here. It keeps the
// submitted scores in memory, so they last as long as it runs.
//   GET /scores                  answers the best 7 as "name,score" lines, best first
//   GET /scores?name=..&score=.. stores one score and answers 200
// Start it beside the game: java stubs/ScoreServer.java [port]   (port 8765 by default)

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScoreServer {

    record Score(String name, int score) {
    }

    static final List<Score> scores = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/scores", ScoreServer::handle);
        server.start();
        System.out.println("Score server on http://localhost:" + port + "/scores");
    }

    static void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        StringBuilder body = new StringBuilder();
        int status = 200;
        synchronized (scores) {
            if (query == null) {
                scores.stream().sorted(Comparator.comparingInt(Score::score).reversed()).limit(7)
                        .forEach(s -> body.append(s.name()).append(',').append(s.score()).append('\n'));
            } else {
                Map<String, String> params = new HashMap<>();
                for (String pair : query.split("&")) {
                    String[] parts = pair.split("=", 2);
                    params.put(parts[0], parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
                }
                try {
                    scores.add(new Score(params.get("name").replace(",", " "), Integer.parseInt(params.get("score"))));
                } catch (RuntimeException ex) {
                    status = 400;
                }
            }
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
