// Stand-in for the app's API server (the real one cannot be had). It answers every route the app
// calls from its data file api-data.json (loaded from the class path), each answer computed from
// the request: parameters are decoded, the sign is checked, lists are filtered, sorted and paged.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] ROUND_SHOW = {"已开抢", "抢购中", "即将开始"};

    /** Answer of one route: the data and the total that goes into the envelope. */
    private static final class Answer {
        final JsonElement data;
        final int total;

        Answer(JsonElement data, int total) {
            this.data = data;
            this.total = total;
        }
    }

    /** Thrown by a handler to answer with a plain HTTP error. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final JsonObject data;
    private final List<JsonObject> goods = new ArrayList<>();
    private final Map<Integer, JsonObject> goodsById = new HashMap<>();
    private final Map<String, List<Integer>> favorites = new HashMap<>(); // guarded by itself

    private ApiServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            goods.add(g);
            goodsById.put(g.get("id").getAsInt(), g);
        }
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("favorites").entrySet()) {
            List<Integer> ids = new ArrayList<>();
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                ids.add(id.getAsInt());
            }
            favorites.put(e.getKey(), ids);
        }
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1 (port 0 = a free port) with fresh state from the data file. */
    public static ApiServer start(int port) throws IOException {
        JsonObject data;
        try (InputStream in = ApiServer.class.getResourceAsStream("/api-data.json")) {
            if (in == null) {
                throw new IOException("api-data.json not found on the class path");
            }
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ApiServer api = new ApiServer(http, data);
        http.start();
        return api;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer api = start(port);
        System.out.println(api.getBaseUrl());
        // The HTTP server's dispatcher thread keeps the process alive until it is killed.
    }

    // ---------------------------------------------------------------- request handling

    private void handle(HttpExchange ex) throws IOException {
        try {
            if (!"/api".equals(ex.getRequestURI().getPath())) {
                throw new HttpError(404, "not found");
            }
            if (!"GET".equalsIgnoreCase(ex.getRequestMethod())) {
                throw new HttpError(405, "method not allowed");
            }
            Map<String, String> raw = parseQuery(ex.getRequestURI().getRawQuery());
            String sign = raw.get("sign");
            if (sign == null || !sign.equalsIgnoreCase(computeSign(raw))) {
                throw new HttpError(403, "bad sign");
            }
            Map<String, String> p = decodeParams(raw);
            Answer answer = route(p.getOrDefault("r", ""), p);
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", 0);
            envelope.addProperty("msg", "ok");
            envelope.add("data", answer.data);
            envelope.addProperty("total", answer.total);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope));
        } catch (HttpError e) {
            send(ex, e.code, "text/plain; charset=utf-8", e.getMessage());
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private Answer route(String r, Map<String, String> p) {
        switch (r) {
            case "home/agg-class":
                return whole(data.getAsJsonArray("categories"));
            case "search/hot-words":
                return whole(data.getAsJsonArray("hot_words"));
            case "home/tabs":
                return whole(data.getAsJsonArray("tabs"));
            case "home/float":
                return new Answer(data.getAsJsonObject("float"), 0);
            case "goods/list":
                return goodsList(p);
            case "ddq/rounds":
                return rounds();
            case "ddq/goods":
                return page(filter(g -> intOf(g, "round") == intParam(p, "round", -1)), byId(), p);
            case "nine/page":
                return new Answer(data.getAsJsonObject("nine"), 0);
            case "rank/category":
                return whole(data.getAsJsonArray("rank_categories"));
            case "rank/goods":
                return page(filter(g -> intOf(g, "rank") == intParam(p, "cid", -1)), bySalesDesc(), p);
            case "user/favorites":
                return favoritesOf(p.getOrDefault("uid", ""));
            case "user/favorite-delete":
                return deleteFavorites(p.getOrDefault("uid", ""), p.getOrDefault("ids", ""));
            case "search/related":
                return related(p.getOrDefault("keyword", ""));
            default:
                throw new HttpError(404, "unknown route: " + r);
        }
    }

    // ---------------------------------------------------------------- routes

    private Answer goodsList(Map<String, String> p) {
        Predicate<JsonObject> match;
        if (p.containsKey("tab")) {
            int tab = intParam(p, "tab", -1);
            match = tab == 0 ? g -> intOf(g, "pick") == 1 : g -> hasTab(g, tab);
        } else if (p.containsKey("cid")) {
            int cid = intParam(p, "cid", -1);
            match = g -> intOf(g, "cid") == cid;
        } else if (p.containsKey("nine")) {
            int nine = intParam(p, "nine", -1);
            match = g -> intOf(g, "nine") == nine;
        } else if (p.containsKey("keyword")) {
            String kw = p.get("keyword");
            match = g -> containsIgnoreCase(g.get("title").getAsString(), kw);
        } else {
            match = g -> true;
        }
        Comparator<JsonObject> order;
        switch (p.getOrDefault("sort", "0")) {
            case "1":
                order = bySalesDesc();
                break;
            case "2":
                order = Comparator.<JsonObject>comparingDouble(g -> g.get("price").getAsDouble()).thenComparing(byId());
                break;
            default:
                order = byId();
        }
        return page(filter(match), order, p);
    }

    private Answer rounds() {
        JsonArray out = new JsonArray();
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("rounds")) {
            list.add(e.getAsJsonObject());
        }
        list.sort(Comparator.comparing(o -> o.get("time").getAsString()));
        for (JsonObject o : list) {
            JsonObject round = o.deepCopy();
            round.addProperty("round_show", ROUND_SHOW[intOf(o, "status")]);
            out.add(round);
        }
        return whole(out);
    }

    private Answer favoritesOf(String uid) {
        synchronized (favorites) {
            JsonArray out = new JsonArray();
            for (int id : favorites.getOrDefault(uid, List.of())) {
                JsonObject g = goodsById.get(id);
                if (g != null) {
                    out.add(g);
                }
            }
            return whole(out);
        }
    }

    private Answer deleteFavorites(String uid, String ids) {
        Set<Integer> remove = new HashSet<>();
        for (String s : ids.split(",")) {
            try {
                remove.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // skip empty or bad ids
            }
        }
        synchronized (favorites) {
            List<Integer> list = favorites.get(uid);
            if (list != null) {
                list.removeAll(remove);
            }
            return favoritesOf(uid);
        }
    }

    private Answer related(String keyword) {
        JsonArray out = new JsonArray();
        if (keyword.isEmpty()) {
            return whole(out);
        }
        Set<String> words = new LinkedHashSet<>();
        for (JsonElement e : data.getAsJsonArray("hot_words")) {
            String name = e.getAsJsonObject().get("name").getAsString();
            if (containsIgnoreCase(name, keyword)) {
                words.add(name);
            }
        }
        for (JsonObject g : goods) {
            String title = g.get("title").getAsString();
            if (containsIgnoreCase(title, keyword)) {
                words.add(title);
            }
        }
        words.stream().limit(10).forEach(out::add);
        return whole(out);
    }

    // ---------------------------------------------------------------- helpers

    private static Answer whole(JsonArray list) {
        return new Answer(list, list.size());
    }

    private List<JsonObject> filter(Predicate<JsonObject> match) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods) {
            if (match.test(g)) {
                out.add(g);
            }
        }
        return out;
    }

    private static Answer page(List<JsonObject> matches, Comparator<JsonObject> order, Map<String, String> p) {
        matches.sort(order);
        int page = Math.max(1, intParam(p, "page", 1));
        int size = Math.max(1, intParam(p, "size", 20));
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(matches.size(), from + size); i++) {
            out.add(matches.get((int) i));
        }
        return new Answer(out, matches.size());
    }

    private static Comparator<JsonObject> byId() {
        return Comparator.comparingInt(g -> intOf(g, "id"));
    }

    private static Comparator<JsonObject> bySalesDesc() {
        return Comparator.<JsonObject>comparingInt(g -> -intOf(g, "sales")).thenComparing(byId());
    }

    private static boolean hasTab(JsonObject g, int tab) {
        for (JsonElement t : g.getAsJsonArray("tabs")) {
            if (t.getAsInt() == tab) {
                return true;
            }
        }
        return false;
    }

    private static int intOf(JsonObject o, String key) {
        return o.get(key).getAsInt();
    }

    private static int intParam(Map<String, String> p, String key, int fallback) {
        try {
            return Integer.parseInt(p.get(key).trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static boolean containsIgnoreCase(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** Splits and URL-decodes the query; values stay as sent (Base64 except timestamp and sign). */
    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> out = new LinkedHashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return out;
        }
        for (String pair : rawQuery.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** MD5 (lower-case hex) of all parameters but sign, sorted by name, joined as name=value with '&'. */
    private static String computeSign(Map<String, String> raw) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(raw).entrySet()) {
            if (e.getKey().equals("sign")) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> decodeParams(Map<String, String> raw) {
        Map<String, String> out = new HashMap<>();
        for (Map.Entry<String, String> e : raw.entrySet()) {
            String key = e.getKey();
            if (key.equals("timestamp") || key.equals("sign")) {
                out.put(key, e.getValue());
                continue;
            }
            try {
                out.put(key, new String(Base64.getUrlDecoder().decode(e.getValue()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException bad) {
                throw new HttpError(400, "parameter " + key + " is not Base64 URL-safe");
            }
        }
        return out;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
