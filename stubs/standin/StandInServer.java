package standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in server for the web services that the app's clients call, on loopback (JDK HttpServer).
 * Every answer is computed from in-memory data that a JSON file holds (stubs/standin/data.json by
 * default): /exam/ is the exam service, /org/ the org service and /uc/ the UC service (both over the
 * "directory" of the data, the same data the UC account SDK stand-in reads), /qa/ the Q&A service.
 */
public final class StandInServer {
    public static final File DEFAULT_DATA = new File("stubs/standin/data.json");

    public static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpServer mServer;

    private StandInServer(HttpServer server) {
        mServer = server;
    }

    /** Starts on the given port (0 for any free one) with the data of the given file. */
    public static StandInServer start(int port, File data) throws IOException {
        JsonNode root = MAPPER.readTree(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        Directory directory = new Directory(root.path("directory"));
        server.createContext("/exam/", handler(new ExamRoutes(root.path("exams"))));
        server.createContext("/org/", handler(new OrgRoutes(directory)));
        server.createContext("/uc/", handler(new UcRoutes(directory)));
        server.createContext("/qa/", handler(new QaRoutes(root.path("qa"), directory,
                "http://localhost:" + server.getAddress().getPort())));
        server.start();
        return new StandInServer(server);
    }

    public String getBaseUrl() {
        return "http://localhost:" + mServer.getAddress().getPort();
    }

    public void stop() {
        mServer.stop(0);
    }

    /** One service's routes: answers a request with a status and a JSON body. */
    interface Routes {
        Answer answer(String method, String path, Map<String, String> query, JsonNode body) throws IOException;
    }

    static final class Answer {
        final int mStatus;
        final Object mBody;

        Answer(int status, Object body) {
            mStatus = status;
            mBody = body;
        }

        static Answer ok(Object body) {
            return new Answer(200, body);
        }

        static Answer error(int status, String code, String message) {
            ObjectNode body = MAPPER.createObjectNode().put("code", code).put("message", message);
            return new Answer(status, body);
        }
    }

    private static HttpHandler handler(final Routes routes) {
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Answer answer;
                try {
                    byte[] in = readAll(exchange);
                    JsonNode body = in.length == 0 ? MAPPER.createObjectNode() : MAPPER.readTree(in);
                    String path = exchange.getRequestURI().getPath().substring(exchange.getHttpContext().getPath().length());
                    answer = routes.answer(exchange.getRequestMethod(), path, query(exchange), body);
                } catch (RuntimeException | IOException e) {
                    answer = Answer.error(500, "STANDIN/ERROR", e.toString());
                }
                boolean raw = answer.mBody instanceof byte[];
                byte[] out = raw ? (byte[]) answer.mBody : MAPPER.writeValueAsBytes(answer.mBody);
                exchange.getResponseHeaders().set("Content-Type", raw ? "image/png" : "application/json; charset=utf-8");
                exchange.sendResponseHeaders(answer.mStatus, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            }
        };
    }

    private static byte[] readAll(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = exchange.getRequestBody().read(chunk)) > 0) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name());
                query.put(key, value);
            }
        }
        return query;
    }
}
