/*
 * Stand-in for the app's server, which can't be had here: a small HTTP server on this machine, at
 * the port of AppConstants.BASE_URL, answering the app's form POSTs from the users in
 * stubs/users.json (kept in memory, so a run starts from the file's data).
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import app.config.AppConstants;

/**
 * Request bodies are parsed as URL-encoded pairs and routed by exact path, with unknown paths
 * answered by a 404 plain-text reply. Login merges the defaults with the user's fields, remembers
 * the device id for token-less re-login and issues a random UUID token. The payment request paths
 * look that token up, while recharge finds the user by user id alone.
 */
public class StubServer implements HttpHandler {
    public final JSONObject defaults;
    public final JSONArray users;
    public final Map<String, JSONObject> tokens = new HashMap<>();
    public final Map<String, JSONObject> devices = new HashMap<>();
    public HttpServer server;

    public StubServer(String dataFile) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        defaults = data.getJSONObject("defaults");
        users = data.getJSONArray("users");
    }

    public static StubServer start() throws Exception {
        StubServer stub = new StubServer("stubs/users.json");
        URI base = URI.create(AppConstants.BASE_URL);
        stub.server = HttpServer.create(new InetSocketAddress(base.getHost(), base.getPort()), 0);
        stub.server.createContext("/", stub);
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] parts = pair.split("=", 2);
            if (parts.length == 2) {
                params.put(URLDecoder.decode(parts[0], "UTF-8"), URLDecoder.decode(parts[1], "UTF-8"));
            }
        }
        JSONObject reply;
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals("/login")) {
                reply = login(params);
            } else if (path.equals("/paymentrequests")) {
                reply = paymentRequests(params);
            } else if (path.equals("/paymentrequests/cancel")) {
                reply = cancel(params);
            } else if (path.equals("/recharge")) {
                reply = recharge(params);
            } else {
                reply = null;
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] bytes = (reply == null ? "Not found" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply == null ? "text/plain" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public JSONObject user(String mobile) throws Exception {
        for (int i = 0; i < users.length(); i++) {
            if (users.getJSONObject(i).getString("mobile").equals(mobile)) {
                return users.getJSONObject(i);
            }
        }
        return null;
    }

    public static JSONObject status(String statusCode, String status) throws Exception {
        return new JSONObject().put("statuscode", statusCode).put("status", status);
    }

    /** A password login, or the re-login with OTP "1" that names only the device. */
    public JSONObject login(Map<String, String> params) throws Exception {
        if (!AppConstants.METHOD_LOGIN.equals(params.get(AppConstants.KEY_METHOD))) {
            return status("FAILED", "Unknown method");
        }
        String deviceId = params.get(AppConstants.KEY_DEVICE_ID);
        JSONObject user;
        if (params.containsKey(AppConstants.KEY_MOBILE)) {
            user = user(params.get(AppConstants.KEY_MOBILE));
            if (user == null || !user.getString("password").equals(params.get(AppConstants.KEY_PASSWORD))) {
                return status("FAILED", "Invalid mobile number or password");
            }
            devices.put(deviceId, user);
        } else {
            user = devices.get(deviceId);
            if (user == null) {
                return status("FAILED", "This device is not logged in, please login again");
            }
        }
        JSONObject reply = new JSONObject(defaults.toString());
        JSONObject fields = user.getJSONObject("fields");
        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
            String key = keys.next();
            reply.put(key, fields.get(key));
        }
        if (user.getBoolean("otp")) {
            return reply.put("statuscode", "LOGINOTP").put("status", "An OTP has been sent to " + user.getString("mobile"))
                    .put("otpstatus", "true").put("apiToken", "");
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return reply.put("statuscode", "SUCCESS").put("status", "Welcome " + fields.optString("firstname"))
                .put("otpstatus", "false").put("apiToken", token);
    }

    public JSONObject paymentRequests(Map<String, String> params) throws Exception {
        JSONObject user = tokens.get(params.get(AppConstants.PARAM_SESSION_ID));
        if (user == null) {
            return status("ERROR", "Session expired, please login again");
        }
        JSONArray requests = user.getJSONArray("requests");
        return status("REQ", requests.length() + " payment requests").put("data", requests);
    }

    public JSONObject cancel(Map<String, String> params) throws Exception {
        JSONObject user = tokens.get(params.get(AppConstants.PARAM_SESSION_ID));
        if (user == null) {
            return status("ERROR", "Session expired, please login again");
        }
        JSONArray requests = user.getJSONArray("requests");
        for (int i = 0; i < requests.length(); i++) {
            JSONObject request = requests.getJSONObject(i);
            if (request.getString("id").equals(params.get(AppConstants.PARAM_REQUEST_ID))) {
                if (!request.getString("status").equals("PENDING")) {
                    return status("FAILED", "Only a pending request can be cancelled");
                }
                request.put("status", "CANCELLED");
                return status("SUCCESS", "Request " + request.getString("id") + " cancelled");
            }
        }
        return status("FAILED", "No such request");
    }

    public JSONObject recharge(Map<String, String> params) throws Exception {
        JSONObject user = user(params.get(AppConstants.KEY_USER_ID));
        if (user == null) {
            return status("FAILED", "Unknown user");
        }
        return status("SUCCESS", "Recharge request received for " + user.getString("mobile"));
    }
}
