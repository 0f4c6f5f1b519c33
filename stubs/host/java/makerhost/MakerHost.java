// Stand-in for the maker's JSON host (vendor.example), which can't be reached here: serves the
// files under stubs/host/files over loopback, with the host's name in the JSON swapped for its
// loopback address so that the image links in it resolve here too.
package makerhost;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class MakerHost implements AutoCloseable {
    public static final String NAME = "http://vendor.example";

    private final HttpServer server;
    public final String base;

    public MakerHost() throws IOException {
        Path root = Paths.get("stubs/host/files").toAbsolutePath().normalize();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            if (body != null && file.toString().endsWith(".json")) {
                body = new String(body, StandardCharsets.UTF_8).replace(NAME, base).getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        server.start();
    }

    /** The same URL on this host: the maker's name swapped for the loopback address. */
    public String at(String makerUrl) {
        return makerUrl.replace(NAME, base);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
