import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for the app's server, which can't be had: serves the files of a folder at their names, by GET,
 * and by POST only where the form carries t and sign (400 otherwise).
 * Run: java stubs/server/SourceServer.java PORT DIR
 */
public class SourceServer {
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String form = "&" + new String(exchange.getRequestBody().readAllBytes()) + "&";
            Path file = dir.resolve(exchange.getRequestURI().getPath().substring(1));
            boolean post = exchange.getRequestMethod().equals("POST");
            int code = post && !(form.matches(".*&t=[^&]+&.*") && form.matches(".*&sign=[^&]+&.*")) ? 400
                    : Files.isRegularFile(file) ? 200 : 404;
            byte[] body = code == 200 ? Files.readAllBytes(file) : new byte[0];
            exchange.sendResponseHeaders(code, 0);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("Serving " + dir + " on http://127.0.0.1:" + args[0]);
    }
}
