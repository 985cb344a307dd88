/*
 * Each service call first keeps any non-empty body under uploads. A few names are then answered
 * from the clock, the blob store or the route builder. Every other name reads its reply file,
 * using the language variant when one exists and replacing {{today}} with the local date. When the
 * reply is an array and the body parses as an object, the items are narrowed by the id fields of
 * the body. Services.json is read again on each call, so changes to it apply without a restart.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the company's sync services: {@code sync/methods} lists services.json
 * ({@code [{"ID": syncTypeId, "Name": name}]}) with URLs back at this server ({@code /sync/<Name>});
 * each service answers {@code sync/<Name>.json} of the store, narrowed by the ids the request body
 * names ({@code {{today}}} in it is the date the server serves on), or an empty list when there is
 * none ({@code sync/<Name>.<lang>.json} when the query names {@code lngIsoCode=<lang>}). Every body received is kept as
 * {@code uploads/<Name>/<n>.json}; a reply file that is not JSON answers 500. GenerateSasTokens, MobileNNGetBlobSasUrl and TimeServer answer
 * from the blob store and the clock; BuildRoute orders the points it is sent from the position it is sent, nearest
 * first, by the coordinates of {@code sync/TT.json}; PersonalAssignmentsUpdate acknowledges with an empty object.
 */
final class SyncApi {

    static final String PATH = "/sync/";

    private final Path store;
    private final BlobStore blobs;

    SyncApi(Path store, BlobStore blobs) {
        this.store = store;
        this.blobs = blobs;
    }

    int methods(HttpExchange ex, String host) throws IOException {
        JsonArray answer = new JsonArray();
        for (JsonElement element : services()) {
            JsonObject service = element.getAsJsonObject().deepCopy();
            if (!service.has("Url")) service.addProperty("Url", "https://" + host + PATH + service.get("Name").getAsString());
            answer.add(service);
        }
        return StubServer.send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    boolean serves(String name) throws IOException {
        for (JsonElement element : services()) {
            if (element.getAsJsonObject().get("Name").getAsString().equals(name)) return true;
        }
        return false;
    }

    int service(HttpExchange ex, String name, byte[] body) throws IOException {
        if (body.length > 0) keep(name, body);
        switch (name) {
            case "GenerateSasTokens":
                return sasTokens(ex, body);
            case "MobileNNGetBlobSasUrl":
                return blobSasUrl(ex);
            case "BuildRoute":
                return buildRoute(ex, body);
            case "TimeServer":
                return json(ex, new JsonPrimitive(LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString()));
            case "PersonalAssignmentsUpdate":
                return json(ex, new JsonObject());
            default:
                break;
        }
        Path file = store.resolve("sync").resolve(name + ".json");
        String language = StubServer.query(ex).get("lngIsoCode");
        if (language != null && Files.exists(store.resolve("sync").resolve(name + "." + language + ".json"))) {
            file = store.resolve("sync").resolve(name + "." + language + ".json");
        }
        if (!Files.exists(file)) return json(ex, new JsonArray());
        JsonElement data;
        try {
            data = JsonParser.parseString(Files.readString(file).replace("{{today}}", LocalDate.now().toString()));
        } catch (JsonParseException e) {
            return StubServer.send(ex, 500, "application/json", Identity.error("server_error", file.getFileName() + ": " + e.getMessage()));
        }
        JsonObject request = Identity.object(new String(body, StandardCharsets.UTF_8));
        if (data.isJsonArray() && request != null) data = narrow(data.getAsJsonArray(), request);
        return json(ex, data);
    }

    /** A token for each container name the body lists, which the blob store then accepts. */
    private int sasTokens(HttpExchange ex, byte[] body) throws IOException {
        JsonElement names = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        if (!names.isJsonArray()) return StubServer.send(ex, 400, "application/json", Identity.error("bad_request", "Expected a list of names"));
        JsonArray answer = new JsonArray();
        for (JsonElement name : names.getAsJsonArray()) {
            JsonObject token = new JsonObject();
            token.addProperty("name", name.getAsString());
            token.addProperty("sasToken", blobs.issueToken(Duration.ofHours(8)));
            answer.add(token);
        }
        return json(ex, answer);
    }

    /**
     * {@code [{"salePointId": id}]} for the request's {@code salePointIds}, each next one the nearest to the one before,
     * starting from the request's {@code latitude}/{@code longitude}; ids without coordinates in TT.json come last.
     */
    private int buildRoute(HttpExchange ex, byte[] body) throws IOException {
        JsonObject request = Identity.object(new String(body, StandardCharsets.UTF_8));
        if (request == null || !request.has("salePointIds")) return StubServer.send(ex, 400, "application/json", Identity.error("bad_request", "Expected salePointIds"));
        Map<String, double[]> at = new LinkedHashMap<>();
        Path file = store.resolve("sync").resolve("TT.json");
        if (Files.exists(file)) {
            for (JsonElement point : JsonParser.parseString(Files.readString(file)).getAsJsonArray()) {
                JsonObject p = point.getAsJsonObject();
                if (p.has("ExtID") && p.has("Latitude") && p.has("Longitude")) {
                    at.put(p.get("ExtID").getAsString(), new double[]{p.get("Latitude").getAsDouble(), p.get("Longitude").getAsDouble()});
                }
            }
        }
        List<String> left = new ArrayList<>();
        List<String> unknown = new ArrayList<>();
        for (JsonElement id : request.getAsJsonArray("salePointIds")) (at.containsKey(id.getAsString()) ? left : unknown).add(id.getAsString());
        double[] here = {request.get("latitude").getAsDouble(), request.get("longitude").getAsDouble()};
        JsonArray answer = new JsonArray();
        while (!left.isEmpty()) {
            String next = left.get(0);
            for (String id : left) {
                if (distance(here, at.get(id)) < distance(here, at.get(next))) next = id;
            }
            left.remove(next);
            here = at.get(next);
            answer.add(routePoint(next));
        }
        for (String id : unknown) answer.add(routePoint(id));
        return json(ex, answer);
    }

    private static JsonObject routePoint(String id) {
        JsonObject point = new JsonObject();
        point.addProperty("salePointId", id);
        return point;
    }

    private static double distance(double[] a, double[] b) {
        double dLat = a[0] - b[0];
        double dLon = (a[1] - b[1]) * Math.cos(Math.toRadians((a[0] + b[0]) / 2));
        return dLat * dLat + dLon * dLon;
    }

    /** A read URL with a token for the stored blob whose name ends with the blobName asked for, as plain text. */
    private int blobSasUrl(HttpExchange ex) throws IOException {
        String name = StubServer.query(ex).get("blobName");
        String url = name == null ? null : blobs.urlOf(name);
        if (url == null) return StubServer.send(ex, 404, "application/json", Identity.error("not_found", "No such blob"));
        return StubServer.send(ex, 200, "text/plain", (url + "?" + blobs.issueToken(Duration.ofHours(1))).getBytes(StandardCharsets.UTF_8));
    }

    /** Item fields (lower case) that hold the ids of request keys named otherwise: the point's and the client's ids. */
    private static final List<String> POINT = List.of("ttextid", "ttextids", "ttid", "salepointextid", "salepointextids", "salepointid",
            "tradepointextid", "tradepointid");
    private static final List<String> CLIENT = List.of("clientextid", "clientid", "clientids", "extid");
    private static final Map<String, List<String>> FIELDS = Map.of("ttids", POINT, "ttextids", POINT, "pointsids", POINT,
            "salepointextids", POINT, "salepointsids", POINT, "clientids", CLIENT, "clientsids", CLIENT, "clientextids", CLIENT);

    /**
     * Keeps the items whose field for each of the body's id fields holds one of the ids sent: the first field an item
     * carries of those named like the key ({@code twinIds} matches {@code twinIds} and {@code twinId}) and then those
     * FIELDS gives it ({@code ttIds} and {@code pointsIds} match {@code TTExtID}, {@code clientIds} {@code ClientExtID},
     * else a client's own {@code ExtID}); empty id lists and items without such a field are not narrowed.
     */
    private static JsonArray narrow(JsonArray data, JsonObject request) {
        JsonArray kept = data;
        for (Map.Entry<String, JsonElement> field : request.entrySet()) {
            String key = field.getKey();
            if (!key.endsWith("Id") && !key.endsWith("Ids") && !key.endsWith("Guid")) continue;
            Set<String> ids = values(field.getValue());
            if (ids.isEmpty()) continue;
            Set<String> names = new LinkedHashSet<>();
            names.add(key.toLowerCase());
            if (key.endsWith("s")) names.add(key.substring(0, key.length() - 1).toLowerCase());
            if (key.endsWith("sIds")) names.add((key.substring(0, key.length() - 4) + "Id").toLowerCase());
            names.addAll(FIELDS.getOrDefault(key.toLowerCase(), List.of()));
            JsonArray next = new JsonArray();
            for (JsonElement item : kept) {
                if (matches(item, names, ids)) next.add(item);
            }
            kept = next;
        }
        return kept;
    }

    private static boolean matches(JsonElement item, Set<String> names, Set<String> ids) {
        if (!item.isJsonObject()) return true;
        Map<String, JsonElement> fields = new HashMap<>();
        item.getAsJsonObject().entrySet().forEach(field -> fields.put(field.getKey().toLowerCase(), field.getValue()));
        for (String name : names) {
            if (!fields.containsKey(name)) continue;
            Set<String> values = values(fields.get(name));
            return values.isEmpty() || values.removeAll(ids);
        }
        return true;
    }

    private static Set<String> values(JsonElement element) {
        Set<String> values = new HashSet<>();
        if (element.isJsonPrimitive()) values.add(element.getAsString());
        if (element.isJsonArray()) {
            for (JsonElement value : element.getAsJsonArray()) {
                if (value.isJsonPrimitive()) values.add(value.getAsString());
            }
        }
        return values;
    }

    private synchronized void keep(String name, byte[] body) throws IOException {
        Path dir = Files.createDirectories(store.resolve("uploads").resolve(name));
        int n = 1;
        while (Files.exists(dir.resolve(String.format("%05d.json", n)))) n++;
        Files.write(dir.resolve(String.format("%05d.json", n)), body);
    }

    private JsonArray services() throws IOException {
        Path file = store.resolve("services.json");
        if (!Files.exists(file)) return new JsonArray();
        return JsonParser.parseString(Files.readString(file)).getAsJsonArray();
    }

    private static int json(HttpExchange ex, JsonElement answer) throws IOException {
        return StubServer.send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }
}
