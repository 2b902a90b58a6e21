// Stand-in for the app's backend server behind the three ApiUtils classes: the served one runs on a fixed host nothing here reaches; this one answers on 127.0.0.1.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.tencent.imsdk.v2.IMStandIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class BackendServer {
    private static final String BASE_PATH = "/api/app";
    private static final String[] SECRETS = {"YOUR_API_SIGN_SECRET", "YOUR_API_SECRET"};
    private static final List<JSONObject> pcLogins = new ArrayList<>();
    private static final AtomicInteger uploads = new AtomicInteger();
    private static HttpServer server;
    private static File uploadDir;
    private static String base;

    /**
     * Starts the server once; sets xm.api.base and xm.version.url and returns the API base.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                uploadDir = Files.createTempDirectory("backend-upload").toFile();
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server.createContext(BASE_PATH + "/group/joinShareGroup", BackendServer::joinShareGroup);
            server.createContext(BASE_PATH + "/pc/login", BackendServer::pcLogin);
            server.createContext(BASE_PATH + "/upload/avatar", BackendServer::uploadAvatar);
            server.createContext("/upload/", BackendServer::uploaded);
            server.createContext("/json/android.json", BackendServer::version);
            server.start();
            String host = "http://127.0.0.1:" + server.getAddress().getPort();
            base = host + BASE_PATH;
            System.setProperty("xm.api.base", base);
            System.setProperty("xm.version.url", host + "/json/android.json");
        }
        return base;
    }

    /**
     * The PC logins recorded so far, each {userID, pcID, timestamp}.
     */
    public static synchronized List<JSONObject> pcLogins() {
        return new ArrayList<>(pcLogins);
    }

    private static void joinShareGroup(HttpExchange exchange) throws IOException {
        JSONObject body = signedBody(exchange);
        if (body != null) {
            int result = IMStandIn.joinGroup(body.optString("groupID"), body.optString("userID"));
            send(exchange, 200, "{\"MemberList\":[{\"Result\":" + result + "}]}");
        }
    }

    private static void pcLogin(HttpExchange exchange) throws IOException {
        JSONObject body = signedBody(exchange);
        if (body != null) {
            synchronized (BackendServer.class) {
                pcLogins.add(body);
            }
            send(exchange, 200, "{\"code\":0}");
        }
    }

    // No sign check here: upload signs "android//upload/avatar/" + its JSON data, but sends that data
    // nowhere (the body holds only the "image" part), so the server cannot recompute the sign.
    private static void uploadAvatar(HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.ISO_8859_1);
        for (String part : body.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"image\"")) {
                continue;
            }
            String header = part.substring(0, headerEnd);
            int nameAt = header.indexOf("filename=\"");
            String fileName = nameAt < 0 ? "image" : header.substring(nameAt + 10, header.indexOf('"', nameAt + 10));
            String name = uploads.incrementAndGet() + "_" + new File(fileName).getName();
            byte[] content = part.substring(headerEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Files.write(new File(uploadDir, name).toPath(), content);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload/" + name;
            send(exchange, 200, "{\"url\":" + JSONObject.quote(url) + "}");
            return;
        }
        send(exchange, 400, "no image part");
    }

    private static void uploaded(HttpExchange exchange) throws IOException {
        File file = new File(uploadDir, new File(exchange.getRequestURI().getPath()).getName());
        if (!file.isFile()) {
            send(exchange, 404, "not found");
            return;
        }
        byte[] content = Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }

    private static void version(HttpExchange exchange) throws IOException {
        String path = System.getProperty("backend.version.file", "stubs/backend/android.json");
        send(exchange, 200, new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
    }

    /**
     * The JSON body when the query's sign is md5("android/" + api + "/" + body + "/" + secret + "/" + time)
     * for one of the clients' secrets; otherwise answers 403 and returns null.
     */
    private static JSONObject signedBody(HttpExchange exchange) throws IOException {
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String api = exchange.getRequestURI().getPath().substring(BASE_PATH.length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        for (String secret : SECRETS) {
            if (md5("android/" + api + "/" + body + "/" + secret + "/" + query.get("time")).equals(query.get("sign"))) {
                try {
                    return new JSONObject(body);
                } catch (JSONException e) {
                    send(exchange, 400, "bad json");
                    return null;
                }
            }
        }
        send(exchange, 403, "bad sign");
        return null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
