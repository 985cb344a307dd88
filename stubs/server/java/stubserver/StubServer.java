package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the company's REST server and its Azure blob storage, for runs and tests on this
 * machine. Serves HTTPS on port 443 of the loopback address for the host names in stubs/server/hosts,
 * with the key pair that stubs/server/keys.sh makes; blob hosts (account.blob.core.windows.net,
 * name.blob.example) go to {@link BlobStore}, the others to {@link Identity} and {@link SyncApi}.
 * It answers from its store folder (accounts, services, one reply file per service, blobs) and keeps
 * there what it receives (uploads, blobs).
 */
public final class StubServer implements AutoCloseable {

    static final String PASSWORD = "changeit";

    private final Path store;
    private final HttpsServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Identity identity;
    private final SyncApi sync;
    private final BlobStore blobs;
    private final NtpServer ntp;

    /** Starts on dataDir as its store: it reads and writes there. */
    public static StubServer start(Path dataDir) throws IOException {
        return start(dataDir, dataDir);
    }

    /** Copies dataDir into storeDir (over what is there) and starts on storeDir. */
    public static StubServer start(Path dataDir, Path storeDir) throws IOException {
        if (!dataDir.toAbsolutePath().normalize().equals(storeDir.toAbsolutePath().normalize())) {
            try (Stream<Path> files = Files.walk(dataDir)) {
                for (Path from : files.collect(Collectors.toList())) {
                    Path to = storeDir.resolve(dataDir.relativize(from).toString());
                    if (Files.isDirectory(from)) Files.createDirectories(to);
                    else Files.copy(from, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        return new StubServer(storeDir);
    }

    private StubServer(Path store) throws IOException {
        this.store = store;
        blobs = new BlobStore(store.resolve("blobs"));
        identity = new Identity(store.resolve("accounts.json"));
        sync = new SyncApi(store, blobs);
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        ntp = NtpServer.start();
    }

    /** The key store: property stubserver.keystore, else server.p12 beside the run's trust store. */
    private static SSLContext sslContext() throws IOException {
        String path = System.getProperty("stubserver.keystore");
        if (path == null) {
            String trust = System.getProperty("javax.net.ssl.trustStore", "stubs/server/target/truststore.p12");
            path = Path.of(trust).resolveSibling("server.p12").toString();
        }
        Path keysScript = Path.of(path).toAbsolutePath().getParent().resolveSibling("keys.sh");
        if (!Files.exists(Path.of(path)) && Files.exists(keysScript)) {
            try {
                new ProcessBuilder("sh", keysScript.toString()).inheritIO().start().waitFor();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        try (InputStream in = Files.newInputStream(Path.of(path))) {
            KeyStore keys = KeyStore.getInstance("PKCS12");
            keys.load(in, PASSWORD.toCharArray());
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, PASSWORD.toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            return ssl;
        } catch (IOException e) {
            throw new IOException("no key store at " + path + " (run stubs/server/keys.sh)", e);
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    public Path store() {
        return store;
    }

    /** What the server has received for a service (or fixed endpoint) name, oldest first. */
    public List<Path> uploads(String name) throws IOException {
        Path dir = store.resolve("uploads").resolve(name);
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> files = Files.list(dir)) {
            return files.sorted().collect(Collectors.toList());
        }
    }

    /** Where a blob is kept, whether or not it exists. */
    public Path blob(String account, String container, String name) {
        return blobs.file(account, container, name);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        if (ntp != null) ntp.stop();
    }

    @Override
    public void close() {
        stop();
    }

    private void handle(HttpExchange ex) {
        int status = 500;
        try {
            String host = ex.getRequestHeaders().getFirst("Host");
            host = host == null ? "" : host.replaceFirst(":\\d+$", "").toLowerCase();
            byte[] body = ex.getRequestBody().readAllBytes();
            status = host.contains(".blob.") ? blobs.handle(ex, host, body) : api(ex, host, body);
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, null, new byte[0]);
            } catch (IOException ignored) {
                // the answer has already begun
            }
        } finally {
            ex.close();
        }
        System.out.println("stand-in server: " + ex.getRequestMethod() + " https://"
                + ex.getRequestHeaders().getFirst("Host") + ex.getRequestURI() + " -> " + status);
    }

    private int api(HttpExchange ex, String host, byte[] body) throws IOException {
        String path = ex.getRequestURI().getPath();
        String route = ex.getRequestMethod() + " " + path;
        switch (route) {
            case "POST /v1/identityservice/Login":
                return identity.login(ex, body);
            case "POST /v1/identityservice/TrustedLoginApiVersion":
                return identity.trustedLogin(ex, body);
            case "GET /v1/core/api/SupportContacts":
                return sync.service(ex, "SupportContacts", body);
            case "POST " + SyncApi.PATH + "BuildRoute": // the app posts it without a token
                return sync.service(ex, "BuildRoute", body);
            default:
                break;
        }
        String token = ex.getRequestHeaders().getFirst("AuthToken");
        String login = identity.loginOf(token);
        if (login == null) return send(ex, 401, "application/json", Identity.error("unauthorized", "Invalid token"));
        switch (route) {
            case "PUT /v1/identityservice/ChangePassword":
                return identity.changePassword(ex, login, body);
            case "POST /v1/core/api/UserAccount/Logout":
                identity.logout(token);
                return sync.service(ex, "Logout", body);
            case "GET /v1/core-mobileapi/api/sync/methods":
                return sync.methods(ex, host);
            case "POST /v1/core/api/UserAccount/RegisterPush":
            case "POST /v1/core-mobileapi/api/SyncConnectionLogs":
            case "POST /v1/core-mobileapi/api/Orders/GetStatuses":
                return sync.service(ex, path.substring(path.lastIndexOf('/') + 1), body);
            default:
                if (path.startsWith(SyncApi.PATH) && sync.serves(path.substring(SyncApi.PATH.length()))) {
                    return sync.service(ex, path.substring(SyncApi.PATH.length()), body);
                }
                return send(ex, 404, "application/json", Identity.error("not_found", "No such endpoint"));
        }
    }

    static int send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        boolean none = body.length == 0 || "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) ex.getResponseBody().write(body);
        return status;
    }

    static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return query;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
