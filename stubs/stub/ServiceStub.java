/*
 * ServiceStub: a small working replacement of the web service the app calls (https://service.example/api/ and
 * https://portal.example/api/), which cannot be had. It keeps its users, one-time codes and uploaded cases in memory.
 *
 *   java stubs/stub/ServiceStub.java 8080      (listens on 127.0.0.1:8080; the app is pointed at it with the JVM
 *                                               system property service.url=http://127.0.0.1:8080/api/)
 * Tests: ServiceStub s = ServiceStub.start(0); ... s.port() ... s.stop();
 *
 * Requests are form-encoded (the app's Volley StringRequest params). Replies are JSON: GetAwsKey's an array, every
 * other one an object whose "status" is "ok" or "error" (then "message" says why); an unknown path gets 404.
 *   GET  /api/AwsKey/GetAwsKey           -> [{"accessKey":..,"secretKey":..}], a newly generated key pair
 *   POST /api/UserCreateApi/UserInsert   loginId password userName mobileNo emailId countryId countryName stateId
 *                                        stateName cityId cityName -> {"status":"ok","message":..,"userId":..};
 *                                        a login id already taken is refused
 *   POST /api/Userlogin/User_Login       loginId password -> {"status":"ok","user":{the stored details, no password}}
 *   POST /api/OtpApi/SendOtp             loginId -> {"status":"ok","loginId":..,"otp":..,"mobileNo":..}
 *   POST /api/ChangePwdApi/ChangePwd     loginId password otp -> {"status":"ok","message":..}; needs the code last
 *                                        made for that login id, which it then uses up
 *   POST /api/CaseUploadApi/UploadCase   the case's fields -> {"status":"ok","case":{what was stored}}; a case with
 *                                        no id or no patient name is refused; kept by its id
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceStub {
    public final Map<String, Map<String, String>> users = new ConcurrentHashMap<>();   // by loginId
    public final Map<String, String> otps = new ConcurrentHashMap<>();                 // loginId -> code
    public final Map<String, Map<String, String>> cases = new ConcurrentHashMap<>();   // by case id
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    private ServiceStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public static ServiceStub start(int port) throws IOException {
        return new ServiceStub(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        ServiceStub s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("ServiceStub on http://127.0.0.1:" + s.port() + "/api/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String body = reply(exchange.getRequestMethod(), exchange.getRequestURI().getPath().substring("/api/".length()), params);
        byte[] out = (body == null ? error("not found") : body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized String reply(String method, String path, Map<String, String> params) {
        if (method.equals("GET") && path.equals("AwsKey/GetAwsKey")) {
            return "[{\"accessKey\":" + quote("AK" + token(16)) + ",\"secretKey\":" + quote(token(40)) + "}]";
        }
        if (!method.equals("POST")) return null;
        String loginId = params.getOrDefault("loginId", "");
        Map<String, String> user = users.get(loginId);
        switch (path) {
            case "UserCreateApi/UserInsert":
                if (loginId.isEmpty() || params.getOrDefault("password", "").isEmpty()) return error("Login id and password are required");
                if (user != null) return error("Login id " + loginId + " is already taken");
                params.put("userId", String.valueOf(users.size() + 1));
                params.putIfAbsent("userTypeId", "1");   // every self-registered account is a health worker
                params.putIfAbsent("userTypeName", "Health worker");
                users.put(loginId, params);
                return "{\"status\":\"ok\",\"message\":\"Registered " + esc(loginId) + "\",\"userId\":" + quote(params.get("userId")) + "}";
            case "Userlogin/User_Login":
                if (user == null || !user.get("password").equals(params.get("password"))) return error("Wrong login id or password");
                Map<String, String> details = new LinkedHashMap<>(user);
                details.remove("password");
                return "{\"status\":\"ok\",\"user\":" + json(details) + "}";
            case "OtpApi/SendOtp":
                if (user == null) return error("Unknown login id " + loginId);
                String otp = String.format("%06d", random.nextInt(1000000));
                otps.put(loginId, otp);
                return "{\"status\":\"ok\",\"loginId\":" + quote(loginId) + ",\"otp\":" + quote(otp) + ",\"mobileNo\":" + quote(user.get("mobileNo")) + "}";
            case "ChangePwdApi/ChangePwd":
                if (user == null || otps.get(loginId) == null || !otps.get(loginId).equals(params.get("otp"))) return error("The code is wrong or was not requested for this login id");
                if (params.getOrDefault("password", "").isEmpty()) return error("A new password is required");
                otps.remove(loginId);
                user.put("password", params.get("password"));
                return "{\"status\":\"ok\",\"message\":\"Password changed for " + esc(loginId) + "\"}";
            case "CaseUploadApi/UploadCase":
                if (params.getOrDefault("id", "").isEmpty() || params.getOrDefault("name", "").isEmpty()) return error("A case needs its id and the patient name");
                cases.put(params.get("id"), params);
                return "{\"status\":\"ok\",\"case\":" + json(params) + "}";
            default:
                return null;
        }
    }

    private String token(int n) {
        String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(chars.charAt(random.nextInt(chars.length())));
        return b.toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> params = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }

    private static String error(String message) {
        return "{\"status\":\"error\",\"message\":" + quote(message) + "}";
    }

    private static String json(Map<String, String> map) {
        StringBuilder b = new StringBuilder("{");
        for (Map.Entry<String, String> e : map.entrySet()) {
            b.append(b.length() > 1 ? "," : "").append(quote(e.getKey())).append(':').append(quote(e.getValue()));
        }
        return b.append('}').toString();
    }

    private static String quote(String s) {
        return s == null ? "null" : "\"" + esc(s) + "\"";
    }

    private static String esc(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') b.append('\\').append(c);
            else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }
}
