package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.lang.module.ModuleDescriptor.Version;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the company's identity service: checks login and password against accounts.json
 * ({@code [{"login", "password", "user": {the UserRenbevio JSON}}]}), hands out the token cookie
 * {@code UserId.Token} on Login, answers the account's user JSON on TrustedLoginApiVersion, whose
 * body is the Base64 of the JSON the app encodes (refused with 403 inappropriate_android_api_version when its
 * apiVersion is below the version in the file min-api-version beside accounts.json), and changes passwords in accounts.json.
 */
final class Identity {

    private final Path accountsFile;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    Identity(Path accountsFile) {
        this.accountsFile = accountsFile;
    }

    int login(HttpExchange ex, byte[] body) throws IOException {
        JsonObject request = object(new String(body, StandardCharsets.UTF_8));
        if (request == null) return StubServer.send(ex, 400, "application/json", error("bad_request", "Invalid body"));
        JsonObject account = account(request, "password");
        if (account == null) return StubServer.send(ex, 401, "application/json", error("invalid_credentials", "Invalid login or password"));
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.get("login").getAsString());
        ex.getResponseHeaders().add("Set-Cookie", "UserId.Token=" + token + "; Path=/; Secure; HttpOnly");
        JsonObject answer = new JsonObject();
        JsonElement change = user(account).get("needsPasswordChange");
        answer.addProperty("needsPasswordChange", change != null && !change.isJsonNull() && change.getAsBoolean());
        return StubServer.send(ex, 200, "application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    int trustedLogin(HttpExchange ex, byte[] body) throws IOException {
        JsonObject request;
        try {
            request = object(new String(Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim()), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            request = null;
        }
        if (request == null) return StubServer.send(ex, 400, "application/json", error("bad_request", "Invalid body"));
        JsonObject account = account(request, "password");
        if (account == null) return StubServer.send(ex, 401, "application/json", error("invalid_credentials", "Invalid login or password"));
        Path minimum = accountsFile.resolveSibling("min-api-version");
        if (Files.exists(minimum) && Version.parse(request.get("apiVersion").getAsString()).compareTo(Version.parse(Files.readString(minimum).trim())) < 0) {
            return StubServer.send(ex, 403, "application/json", error("inappropriate_android_api_version", "Inappropriate an Android API Version"));
        }
        return StubServer.send(ex, 200, "application/json", user(account).toString().getBytes(StandardCharsets.UTF_8));
    }

    int changePassword(HttpExchange ex, String login, byte[] body) throws IOException {
        synchronized (this) {
            JsonObject request = object(new String(body, StandardCharsets.UTF_8));
            if (request == null || !request.has("login") || !request.has("newPassword")) {
                return StubServer.send(ex, 400, "application/json", error("bad_request", "Invalid body"));
            }
            if (!login.equalsIgnoreCase(request.get("login").getAsString())) {
                return StubServer.send(ex, 403, "application/json", error("forbidden", "Not your account"));
            }
            JsonArray accounts = accounts();
            JsonObject account = find(accounts, request, "currentPassword");
            if (account == null) return StubServer.send(ex, 400, "application/json", error("invalid_password", "Wrong current password"));
            account.addProperty("password", request.get("newPassword").getAsString());
            if (account.has("user")) account.getAsJsonObject("user").addProperty("needsPasswordChange", false);
            Files.writeString(accountsFile, new GsonBuilder().setPrettyPrinting().create().toJson(accounts));
            return StubServer.send(ex, 200, null, new byte[0]);
        }
    }

    void logout(String token) {
        tokens.remove(token);
    }

    /** The login a token was handed out to, or null. */
    String loginOf(String token) {
        return token == null ? null : tokens.get(token);
    }

    /** The body of ErrorResponse as the app parses it. */
    static byte[] error(String code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("Code", code);
        error.addProperty("Message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject answer = new JsonObject();
        answer.addProperty("Message", message);
        answer.add("Errors", errors);
        answer.addProperty("TraceId", UUID.randomUUID().toString());
        return answer.toString().getBytes(StandardCharsets.UTF_8);
    }

    private JsonObject account(JsonObject request, String passwordField) throws IOException {
        synchronized (this) {
            return find(accounts(), request, passwordField);
        }
    }

    private static JsonObject find(JsonArray accounts, JsonObject request, String passwordField) {
        if (!request.has("login") || !request.has(passwordField)) return null;
        String login = request.get("login").getAsString();
        String password = request.get(passwordField).getAsString();
        for (JsonElement element : accounts) {
            JsonObject account = element.getAsJsonObject();
            if (account.get("login").getAsString().equalsIgnoreCase(login)
                    && account.get("password").getAsString().equals(password)) {
                return account;
            }
        }
        return null;
    }

    private JsonArray accounts() throws IOException {
        if (!Files.exists(accountsFile)) return new JsonArray();
        return JsonParser.parseString(Files.readString(accountsFile)).getAsJsonArray();
    }

    private static JsonObject user(JsonObject account) {
        return account.has("user") ? account.getAsJsonObject("user") : new JsonObject();
    }

    static JsonObject object(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
