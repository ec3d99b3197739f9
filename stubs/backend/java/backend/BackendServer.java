package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the shop's HTTP backend (NOTES.md decision 3). One HTTPS server on 127.0.0.1:443
 * answers every host name the app uses (the test hosts file sends them all here): POST
 * {base}/{endpoint path} with a JSON body goes to {@link Shop}, where base is any of the app's
 * base paths (Api/, api/, ShopApi/, StoreApi/, ApiShop/), and GET /image/... returns a small
 * solid-colour PNG. The key pair comes from the PKCS12 keystore named by the system property
 * test.tls.keystore (password changeit), else target/tls/server.p12.
 */
public final class BackendServer {

    static final List<String> BASES = List.of("Api", "api", "ShopApi", "StoreApi", "ApiShop");

    final HttpsServer server;
    final ExecutorService executor;
    final Shop shop;
    final Gson gson = new Gson();

    BackendServer(HttpsServer server, ExecutorService executor, Shop shop) {
        this.server = server;
        this.executor = executor;
        this.shop = shop;
    }

    /** Starts the server with the state seeded from stubs/backend/seed.json. */
    public static BackendServer start() {
        return start(new File("stubs/backend/seed.json"));
    }

    public static BackendServer start(File seed) {
        try {
            String keystore = System.getProperty("test.tls.keystore", "target/tls/server.p12");
            char[] password = "changeit".toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keystore)) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);

            String ip = System.getProperty("backend.ip", "127.0.0.1");
            HttpsServer https = HttpsServer.create(new InetSocketAddress(ip, 443), 50);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            ExecutorService executor = Executors.newFixedThreadPool(4);
            https.setExecutor(executor);
            BackendServer backend = new BackendServer(https, executor, new Shop(seed));
            https.createContext("/", backend::handle);
            https.start();
            System.out.println("[backend] listening on https://" + ip + ":443");
            return backend;
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The shop state, for tests that check what the server stored. */
    public Shop shop() {
        return shop;
    }

    /** The verification code last sent to this mobile number (the stand-in's text message). */
    public String codeFor(String mobile) {
        return shop.codeFor(mobile);
    }

    void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/image/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            String endpoint = endpoint(path);
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object reply = endpoint == null ? null : shop.call(endpoint, request(body));
            if (reply == null) {
                System.out.println("[backend] no endpoint for " + path);
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "/ShopApi/Buy/AddOrder.php" gives "Buy/AddOrder.php"; a repeated base is skipped too. */
    static String endpoint(String path) {
        String rest = path.startsWith("/") ? path.substring(1) : path;
        boolean based = false;
        int slash;
        while ((slash = rest.indexOf('/')) > 0 && BASES.contains(rest.substring(0, slash))) {
            rest = rest.substring(slash + 1);
            based = true;
        }
        return based ? rest : null;
    }

    /** The body is a JSON object (a PassViewModel or a HashMap), or a JSON string for GetAllStories. */
    static JsonObject request(String body) {
        try {
            JsonElement element = new JsonParser().parse(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** A 32x32 PNG whose colour follows the path, so different images look different. */
    static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(32, 32, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.45f, 0.9f);
        for (int y = 0; y < 32; y++) {
            for (int x = 0; x < 32; x++) {
                img.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in on its own until the process is stopped. */
    public static void main(String[] args) {
        start();
    }
}
