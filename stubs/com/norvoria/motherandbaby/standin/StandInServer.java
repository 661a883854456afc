/*
 * Stands in for the app's HTTP server (the member/... and tp5/... API that network/ApiService
 * names), which can't be had here. It listens on loopback and answers every path and method that
 * ApiService declares, read from its annotations, in the envelope BaseResponseBean reads
 * (rcode 200, msg, data, count), with data in the shape of the endpoint's declared type.
 * What the app posts or puts is kept in memory (see Store) and given back by that resource's
 * reads; a DELETE removes it; a read of something never written is empty. What the real server
 * works out (a due date, the current baby, a sign-in...) is answered by Answers. Values that the
 * app encrypts with AESConfig (BasicParamsInterceptor's keys, and baby_id and others that screens
 * encrypt themselves) are decrypted with its key. Sign-in is plain: login hands out a token that
 * the app sends back as "authorization: Bearer <token>"; a token it never handed out is answered with rcode 101 (log in again). Payments stay unpaid: nothing here marks
 * anything paid. It also takes the files that the Qiniu upload stand-in sends (UPLOAD_PATH).
 * Start it alone with: StandInServer [port], then run the app with the system property
 * motherandbaby.offline.server=<the printed address> and environment 2.
 */
package com.norvoria.motherandbaby.standin;

import com.calvatra.framlib.basemvp.AESConfig;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.norvoria.motherandbaby.network.ApiService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.POST;
import retrofit2.http.PUT;

public final class StandInServer {

    /** Where the Qiniu upload stand-in sends a file (query: key, token, fname; body: the bytes). */
    public static final String UPLOAD_PATH = "qiniu/upload";

    /** One request as the server read it, encrypted values decrypted. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final String authorization;

        Request(String method, String path, Map<String, String> params, String authorization) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.authorization = authorization;
        }
    }

    private final Map<String, Type> routes = new HashMap<>();
    /** Every data type a route is declared with, when there is more than one. */
    private final Map<String, List<Type>> overloads = new HashMap<>();
    private final Store store = new Store();
    private final Answers answers = new Answers(store);
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Set<String> uploadTokens = ConcurrentHashMap.newKeySet();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<Request> received = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stand-in server");
        t.setDaemon(true);
        return t;
    });

    private StandInServer(int port) throws IOException {
        for (Method m : ApiService.class.getMethods()) {
            String route = route(m);
            Type response = ((ParameterizedType) m.getGenericReturnType()).getActualTypeArguments()[0];
            Type data = ((ParameterizedType) response).getActualTypeArguments()[0];
            if (routes.containsKey(route) && !routes.get(route).equals(data)) {
                overloads.computeIfAbsent(route, k -> new ArrayList<>(List.of(routes.get(route)))).add(data);
            }
            routes.putIfAbsent(route, data);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts the stand-in on the port, 0 for a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8800);
        System.out.println("Server stand-in at " + server.baseUrl() + " (run the app with -D"
                + ApiConfig.OFFLINE_SERVER_PROPERTY + "=" + server.baseUrl() + " and environment 2)");
    }

    /** The base URL for ApiConfig, e.g. http://127.0.0.1:PORT/. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Every request received so far, oldest first. */
    public List<Request> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    /** What is stored under the resource that a path stands for. */
    public List<Map<String, String>> stored(String path) {
        return store.all(path);
    }

    /** Stores a record as if the app had posted it to the path; returns it with its id. */
    public Map<String, String> store(String path, Map<String, String> record) {
        return store.add(path, record);
    }

    /** Hands out a sign-in token, as login does. */
    public String signIn() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        return token;
    }

    /** An uploaded file's bytes by its key, or null. */
    public byte[] file(String key) {
        return files.get(key);
    }

    private static String route(Method m) {
        if (m.isAnnotationPresent(GET.class)) return "GET " + m.getAnnotation(GET.class).value();
        if (m.isAnnotationPresent(POST.class)) return "POST " + m.getAnnotation(POST.class).value();
        if (m.isAnnotationPresent(PUT.class)) return "PUT " + m.getAnnotation(PUT.class).value();
        if (m.isAnnotationPresent(DELETE.class)) return "DELETE " + m.getAnnotation(DELETE.class).value();
        HTTP h = m.getAnnotation(HTTP.class);
        return h.method() + " " + h.path();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getRawPath().substring(1);
            Map<String, String> params = params(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.equals(UPLOAD_PATH)) {
                upload(ex, params, body);
                return;
            }
            if (path.equals(WeChatSignIn.TOKEN_PATH)) {
                send(ex, 200, WeChatSignIn.answer(params));
                return;
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.contains("x-www-form-urlencoded")) {
                params.putAll(params(new String(body, StandardCharsets.UTF_8)));
            }
            String authorization = ex.getRequestHeaders().getFirst("authorization");
            received.add(new Request(method, path, params, authorization));
            Type dataType = routes.get(method + " " + path);
            if (dataType == null) {
                reply(ex, 404, 404, "no such endpoint", JsonNull.INSTANCE, 0);
                return;
            }
            if (overloads.containsKey(method + " " + path)) {
                dataType = overload(overloads.get(method + " " + path), store.list(path, params));
            }
            boolean signIn = path.contains("/authorization/") || path.endsWith("/sms");
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : "";
            if (!signIn && !token.isEmpty() && !tokens.contains(token)) {
                reply(ex, 200, 101, "请重新登录", Shapes.empty(dataType), 0);
                return;
            }
            JsonElement derived = answers.answer(method, path, params, dataType);
            if (derived != null) {
                reply(ex, 200, 200, "操作成功", derived, 0);
            } else if (path.endsWith("qiniuyun_token")) {
                String uploadToken = UUID.randomUUID().toString();
                uploadTokens.add(uploadToken);
                reply(ex, 200, 200, "操作成功", new JsonPrimitive(uploadToken), 0);
            } else if (signIn) {
                reply(ex, 200, 200, "操作成功", signIn(method, path, params, token, dataType), 0);
            } else if (method.equals("GET") && isList(dataType)) {
                Map<String, String> all = new HashMap<>(params);
                all.remove("page");
                reply(ex, 200, 200, "操作成功", data(dataType, store.list(path, params)), store.list(path, all).size());
            } else if (method.equals("GET")) {
                reply(ex, 200, 200, "操作成功", data(dataType, store.detail(path, params)), 0);
            } else if (method.equals("DELETE")) {
                store.remove(path, params);
                reply(ex, 200, 200, "操作成功", isList(dataType) ? data(dataType, store.all(path)) : Shapes.empty(dataType), 0);
            } else {
                Map<String, String> record = method.equals("PUT") ? store.update(path, params) : store.add(path, params);
                answers.written(method, path, params, record);
                reply(ex, 200, 200, "操作成功", isList(dataType) ? data(dataType, store.all(path)) : data(dataType, record), 0);
            }
        } catch (RuntimeException e) {
            reply(ex, 500, 500, String.valueOf(e), JsonNull.INSTANCE, 0);
        } finally {
            ex.close();
        }
    }

    /** Login answers a new token (and whether a mobile came with it or is bound to its WeChat account, and a baby was added); the SMS code its code id; logout drops the token. */
    private JsonElement signIn(String method, String path, Map<String, String> params, String token, Type dataType) {
        if (method.equals("DELETE")) {
            tokens.remove(token);
            return Shapes.empty(dataType);
        }
        Map<String, String> record = new LinkedHashMap<>(params);
        if (path.endsWith("/sms")) {
            record = store.add(path, record);
            record.put("vercode_id", record.get("id"));
        } else {
            String mobile = params.get("mobile");
            // a WeChat account bound to a mobile (wechat_mobile) logs in with that mobile
            if (path.endsWith("/wechat_mobile")) store.add(path, params);
            if (path.endsWith("/login_wechat")) {
                for (Map<String, String> bound : store.all(path.replace("login_wechat", "wechat_mobile"))) {
                    if (bound.get("open_id").equals(params.get("open_id"))) mobile = bound.get("mobile");
                }
            }
            record.put("api_token", signIn());
            record.put("mobile_flag", mobile == null || mobile.isEmpty() ? "0" : "1");
            record.put("baby_flag", store.all("member/user/v1/baby/babies").isEmpty() ? "0" : "1");
        }
        return data(dataType, record);
    }

    private void upload(HttpExchange ex, Map<String, String> params, byte[] body) throws IOException {
        String key = params.get("key");
        if (key == null || key.isEmpty()) key = UUID.randomUUID().toString();
        received.add(new Request(ex.getRequestMethod(), UPLOAD_PATH, params, null));
        if (!uploadTokens.contains(params.get("token"))) {
            send(ex, 401, "{\"error\":\"bad token\"}");
            return;
        }
        files.put(key, body);
        JsonObject data = new JsonObject();
        data.addProperty("key", key);
        data.addProperty("fname", params.get("fname"));
        reply(ex, 200, 200, "操作成功", data, 0);
    }

    /**
     * A path that ApiService declares with several data types (e.g. GET xinhu/banners, read as one
     * VideoExperice and as a List<XhBanner>) is answered in the type whose fields the records that
     * agree with the query fill most; with no such records or a tie, in the first declaration.
     */
    private static Type overload(List<Type> types, List<Map<String, String>> records) {
        Type best = types.get(0);
        int bestScore = 0;
        for (Type type : types) {
            Type element = type instanceof ParameterizedType && Shapes.empty(type).isJsonArray()
                    ? ((ParameterizedType) type).getActualTypeArguments()[0] : type;
            Set<String> fields = new java.util.HashSet<>();
            for (Class<?> c = Shapes.raw(element); c != null && c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) fields.add(f.getName());
            }
            int score = 0;
            for (Map<String, String> r : records) {
                for (String key : r.keySet()) if (fields.contains(key)) score++;
            }
            if (score > bestScore) {
                best = type;
                bestScore = score;
            }
        }
        return best;
    }

    static JsonElement data(Type type, Map<String, String> record) {
        if (record == null) return Shapes.empty(type);
        if (Shapes.raw(type) == String.class) return new JsonPrimitive(record.get("id"));
        JsonElement shaped = Shapes.shape(type, Shapes.toJson(record));
        return shaped != null ? shaped : Shapes.empty(type);
    }

    static JsonElement data(Type listType, List<Map<String, String>> records) {
        JsonArray array = new JsonArray();
        for (Map<String, String> r : records) array.add(Shapes.toJson(r));
        JsonElement shaped = Shapes.shape(listType, array);
        return shaped != null ? shaped : Shapes.empty(listType);
    }

    static boolean isList(Type type) {
        return Shapes.empty(type).isJsonArray();
    }

    private void reply(HttpExchange ex, int status, int rcode, String msg, JsonElement data, int count) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("rcode", rcode);
        envelope.addProperty("msg", msg);
        envelope.add("data", data);
        envelope.addProperty("count", count);
        send(ex, status, envelope.toString());
    }

    private static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Name=value pairs of a query or form body, decoded, encrypted values decrypted. */
    private Map<String, String> params(String raw) {
        Map<String, String> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, decrypt(value));
        }
        return params;
    }

    static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance(AESConfig.TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AESConfig.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(AESConfig.IV.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(value)), StandardCharsets.UTF_8);
        } catch (Exception notEncrypted) {
            return value;
        }
    }
}
