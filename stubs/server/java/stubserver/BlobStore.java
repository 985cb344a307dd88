package stubserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Stream;

/**
 * Stand-in for Azure blob storage: {@code https://<account>.blob.core.windows.net/<container>/<blob>}
 * (and the plain download hosts {@code <account>.blob.example}) kept as files
 * {@code blobs/<account>/<container>/<blob>}. Put blob (BlockBlob) and create container need a SAS
 * token that this server handed out (GenerateSasTokens); get and head are open, as the app's plain
 * downloads read them, and check a token only when one is sent.
 */
final class BlobStore {

    private final Path root;
    private final Map<String, Instant> signatures = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    BlobStore(Path root) {
        this.root = root;
    }

    /**
     * Only the random signature is checked later, looked up with its expiry in signatures; sv, sr,
     * sp and spr are written into the token but never read back, so any token handed out here
     * allows every operation on every container, unlike Azure, where sig is an HMAC over these
     * fields and sp limits what the token may do.
     */
    String issueToken(Duration life) {
        byte[] sig = new byte[32];
        random.nextBytes(sig);
        String signature = HexFormat.of().formatHex(sig);
        Instant expiry = Instant.now().plus(life).truncatedTo(ChronoUnit.SECONDS);
        signatures.put(signature, expiry);
        return "sv=2019-12-12&sr=c&sp=racwl&se=" + expiry + "&spr=https&sig=" + signature;
    }

    /** The https URL of the stored blob whose name is, or ends with, the given name; null if none. */
    String urlOf(String name) throws IOException {
        if (!Files.isDirectory(root)) return null;
        try (Stream<Path> files = Files.walk(root)) {
            return files.filter(Files::isRegularFile)
                    .map(root::relativize)
                    .filter(p -> p.getNameCount() > 2 && (p.subpath(2, p.getNameCount()).toString().equals(name) || p.endsWith(name)))
                    .sorted()
                    .findFirst()
                    .map(p -> "https://" + p.getName(0) + ".blob.core.windows.net/" + p.subpath(1, p.getNameCount()).toString().replace('\\', '/'))
                    .orElse(null);
        }
    }

    Path file(String account, String container, String name) {
        return root.resolve(account).resolve(container).resolve(name);
    }

    int handle(HttpExchange ex, String host, byte[] body) throws IOException {
        String account = host.substring(0, host.indexOf('.'));
        String path = ex.getRequestURI().getPath();
        int slash = path.indexOf('/', 1);
        String container = slash < 0 ? path.substring(1) : path.substring(1, slash);
        String name = slash < 0 ? "" : path.substring(slash + 1);
        Path dir = root.resolve(account).resolve(container).normalize();
        Path file = dir.resolve(name).normalize();
        if (container.isEmpty() || !dir.startsWith(root) || !file.startsWith(dir)) {
            return error(ex, 400, "InvalidUri", "The requested URI does not represent any resource on the server.");
        }
        Map<String, String> query = StubServer.query(ex);
        String method = ex.getRequestMethod();
        boolean read = method.equals("GET") || method.equals("HEAD");
        String sig = query.get("sig");
        Instant expiry = sig == null ? null : signatures.get(sig);
        // A read that sends no sig passes this check for any container, unlike Azure, which serves
        // unsigned reads only from containers set to public access.
        if ((sig != null || !read) && (expiry == null || expiry.isBefore(Instant.now()))) {
            return error(ex, 403, "AuthenticationFailed", "Server failed to authenticate the request.");
        }
        if (read && "container".equals(query.get("restype")) && !query.containsKey("comp")) {
            if (!Files.isDirectory(dir)) return error(ex, 404, "ContainerNotFound", "The specified container does not exist.");
            return StubServer.send(ex, 200, null, new byte[0]);
        }
        if (method.equals("PUT") && "container".equals(query.get("restype"))) {
            if (Files.isDirectory(dir)) return error(ex, 409, "ContainerAlreadyExists", "The specified container already exists.");
            Files.createDirectories(dir);
            return StubServer.send(ex, 201, null, new byte[0]);
        }
        if (name.isEmpty() || name.endsWith("/")) {
            return error(ex, 400, "InvalidUri", "The requested URI does not represent any resource on the server.");
        }
        if (method.equals("PUT")) {
            String type = ex.getRequestHeaders().getFirst("x-ms-blob-type");
            if (query.containsKey("comp") || !"BlockBlob".equals(type)) {
                return error(ex, 400, "InvalidHeaderValue", "Only a whole BlockBlob put is supported here.");
            }
            Files.createDirectories(file.getParent());
            Path part = Files.createTempFile(file.getParent(), ".put", null);
            Files.write(part, body);
            Files.move(part, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            properties(ex.getResponseHeaders(), file);
            ex.getResponseHeaders().set("Content-MD5", Base64.getEncoder().encodeToString(md5(body)));
            return StubServer.send(ex, 201, null, new byte[0]);
        }
        if (!read) return error(ex, 405, "UnsupportedHttpVerb", "The resource doesn't support the specified HTTP verb.");
        if (!Files.isRegularFile(file)) return error(ex, 404, "BlobNotFound", "The specified blob does not exist.");
        properties(ex.getResponseHeaders(), file);
        ex.getResponseHeaders().set("x-ms-blob-type", "BlockBlob");
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(Files.size(file)));
            ex.sendResponseHeaders(200, -1);
            return 200;
        }
        return StubServer.send(ex, 200, null, Files.readAllBytes(file));
    }

    private static void properties(Headers headers, Path file) throws IOException {
        Instant modified = Files.getLastModifiedTime(file).toInstant();
        headers.set("ETag", "\"0x" + Long.toHexString(modified.toEpochMilli()) + Long.toHexString(Files.size(file)) + "\"");
        headers.set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME.format(modified.atOffset(ZoneOffset.UTC)));
    }

    private static int error(HttpExchange ex, int status, String code, String message) throws IOException {
        ex.getResponseHeaders().set("x-ms-error-code", code);
        String xml = "<?xml version=\"1.0\" encoding=\"utf-8\"?><Error><Code>" + code + "</Code><Message>"
                + message + "</Message></Error>";
        return StubServer.send(ex, status, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] md5(byte[] data) {
        try {
            return MessageDigest.getInstance("MD5").digest(data);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
