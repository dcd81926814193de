// Stand-in for the app's backend: starts the REST server (HTTP or HTTPS) and the socket.io chat
// server on loopback addresses, in this JVM or as its own process (main).
package stub.backend;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public final class BackendServer implements AutoCloseable {

    /** The host the stand-in's own image URLs use; every placeholder host resolves to the stand-in. */
    static final String DEFAULT_MEDIA_HOST = "prod.app.example";

    private final Http http;
    private final Chat chat;
    final Store store;

    private BackendServer(Http http, Chat chat, Store store) {
        this.http = http;
        this.chat = chat;
        this.store = store;
    }

    /**
     * Options (all optional): rest=HOST:PORT, socket=HOST:PORT, keystore=PATH (JKS; HTTPS and wss
     * when set), storepass=PASS (default changeit), seed=PATH (JSON; default the bundled seed),
     * mediaBase=URL (base of the image URLs the stand-in hands out).
     */
    public static BackendServer start(Map<String, String> opts) throws Exception {
        String keystore = opts.get("keystore");
        boolean tls = keystore != null && !keystore.isEmpty();
        String pass = opts.getOrDefault("storepass", "changeit");
        String[] rest = hostPort(opts.getOrDefault("rest", tls ? "127.0.0.1:443" : "127.0.0.1:8080"));
        String[] sock = hostPort(opts.getOrDefault("socket", tls ? "127.0.0.2:443" : "127.0.0.1:8081"));
        JSONObject seed = loadSeed(opts.get("seed"));
        Media media = new Media("");
        Api[] api = new Api[1];
        Http http = new Http(rest[0], Integer.parseInt(rest[1]), tls ? keystore : null, pass, r -> api[0].handle(r));
        int port = http.port();
        String base = opts.get("mediaBase");
        if (base == null || base.isEmpty()) {
            base = tls ? "https://" + DEFAULT_MEDIA_HOST + (port == 443 ? "" : ":" + port) : "http://" + rest[0] + ":" + port;
        }
        media.setBase(base);
        // The seed users' image URLs are built in Store's constructor, so it runs once the base is known.
        Store store = new Store(seed, media);
        api[0] = new Api(store);
        Chat chat = new Chat(store, sock[0], Integer.parseInt(sock[1]), tls ? keystore : null, pass);
        http.start();
        chat.start();
        return new BackendServer(http, chat, store);
    }

    /** For tests that start it through reflection: same options as start(Map), as key=value strings. */
    public static BackendServer start(String... keyValues) throws Exception {
        return start(parse(keyValues));
    }

    public int restPort() {
        return http.port();
    }

    public String mediaBase() {
        return store.media.base();
    }

    @Override
    public void close() {
        chat.stop();
        http.stop();
    }

    static String[] hostPort(String s) {
        int i = s.lastIndexOf(':');
        if (i < 0) throw new IllegalArgumentException("expected HOST:PORT, got " + s);
        return new String[]{s.substring(0, i), s.substring(i + 1)};
    }

    static JSONObject loadSeed(String path) throws IOException {
        if (path != null && !path.isEmpty()) {
            return new JSONObject(Files.readString(Paths.get(path), StandardCharsets.UTF_8));
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/stub/backend/seed.json")) {
            if (in == null) throw new IOException("seed.json missing from the classpath");
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> parse(String... args) {
        Map<String, String> m = new HashMap<>();
        for (String a : args) {
            String s = a.startsWith("--") ? a.substring(2) : a;
            int i = s.indexOf('=');
            if (i > 0) m.put(s.substring(0, i), s.substring(i + 1));
        }
        return m;
    }

    /**
     * java -cp ... stub.backend.BackendServer [rest=127.0.0.1:443] [socket=127.0.0.2:443]
     * [keystore=target/tls/server.jks] [storepass=changeit] [seed=file.json] [mediaBase=https://...]
     */
    public static void main(String[] args) throws Exception {
        BackendServer s = start(args);
        System.out.println("backend stand-in: REST on port " + s.restPort() + ", media at " + s.mediaBase());
        Runtime.getRuntime().addShutdownHook(new Thread(s::close));
        new CountDownLatch(1).await();
    }
}
