/*
 * Stand-in for the shipper app's REST back end (the real one can't be had here). JDK HttpServer and
 * Gson, data kept in memory. Routes live in one Api class per area; this class parses requests,
 * checks the login token and writes the {"status","msg","data"} replies the app's beans read.
 */
package com.lanvalor.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {
    /** The app's R.string.server_url points here. */
    public static final int PORT = 18090;
    public static final String HOST = "http://127.0.0.1:" + PORT;
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static StubServer instance;

    public final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;

    public interface Handler {
        Object handle(Request req) throws ApiException;
    }

    /** A refusal: the reply gets this status and message. */
    public static class ApiException extends Exception {
        final int status;

        public ApiException(String msg) {
            this(1, msg);
        }

        public ApiException(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply that is not the JSON envelope (a page or a file). */
    public static class Raw {
        final String contentType;
        final byte[] body;

        public Raw(String contentType, byte[] body) {
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static class Route {
        final String method, path;
        final boolean prefix, open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.prefix = path.endsWith("/*");
            this.path = prefix ? path.substring(0, path.length() - 1) : path;
            this.open = open;
            this.handler = handler;
        }
    }

    public static class Request {
        public String method, path, tail = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        public Store.Account account;

        public String param(String name) {
            return params.get(name);
        }

        /** The parameter, refused when it is missing or blank. */
        public String need(String name) throws ApiException {
            String v = params.get(name);
            if (v == null || v.trim().isEmpty()) throw new ApiException("缺少参数" + name);
            return v;
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    /** Starts the server once for the JVM (tests and the start command share it). */
    public static synchronized StubServer start() {
        if (instance == null) {
            StubServer s = new StubServer();
            try {
                s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            } catch (IOException e) {
                throw new IllegalStateException("port " + PORT + " is taken", e);
            }
            s.server.setExecutor(Executors.newFixedThreadPool(4));
            s.server.createContext("/", s::serve);
            Apis.registerAll(s);
            s.server.start();
            instance = s;
        }
        return instance;
    }

    public static void main(String[] args) {
        start();
        System.out.println("stand-in server at " + HOST);
    }

    /** A route that needs a valid token. A path ending in "/*" matches everything below it. */
    public void route(String method, String path, Handler h) {
        routes.add(new Route(method, path, false, h));
    }

    /** A route open without login (login itself, pages, files). */
    public void open(String method, String path, Handler h) {
        routes.add(new Route(method, path, true, h));
    }

    public static JsonObject ok(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", "操作成功");
        o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        return o;
    }

    /** A page of rows as the lists read it: data.records, 10 rows a page from pageNum 1. */
    public static <T> JsonObject page(List<T> all, Request req) {
        int size = req.intParam("pageSize", 10), num = Math.max(1, req.intParam("pageNum", 1));
        int from = Math.min(all.size(), (num - 1) * size), to = Math.min(all.size(), from + size);
        JsonObject data = new JsonObject();
        data.add("records", GSON.toJsonTree(new ArrayList<>(all.subList(from, to))));
        data.addProperty("total", all.size());
        return data;
    }

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json;charset=utf-8";
        try {
            Request req = parse(ex);
            Route route = find(req);
            Object result;
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            try {
                if (!route.open) {
                    req.account = store.byToken(ex.getRequestHeaders().getFirst("Authorization"));
                    if (req.account == null) throw new ApiException(401, "登录已失效，请重新登录");
                }
                synchronized (store) {
                    result = route.handler.handle(req);
                }
            } catch (ApiException e) {
                JsonObject o = new JsonObject();
                o.addProperty("status", e.status);
                o.addProperty("msg", e.getMessage());
                result = o;
            }
            if (result instanceof Raw) {
                type = ((Raw) result).contentType;
                out = ((Raw) result).body;
            } else {
                out = GSON.toJson(result instanceof JsonObject ? result : ok(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Route find(Request req) {
        for (Route r : routes) {
            if (!r.method.equals(req.method)) continue;
            if (r.prefix ? req.path.startsWith(r.path) && req.path.length() > r.path.length() : req.path.equals(r.path)) {
                req.tail = r.prefix ? req.path.substring(r.path.length()) : "";
                return r;
            }
        }
        return null;
    }

    private static Request parse(HttpExchange ex) throws IOException {
        Request req = new Request();
        URI uri = ex.getRequestURI();
        req.method = ex.getRequestMethod();
        req.path = uri.getPath();
        form(uri.getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.startsWith("multipart/form-data")) {
            Multipart.parse(body, ct.substring(ct.indexOf("boundary=") + 9), req.params, req.files);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), req.params);
        }
        return req;
    }

    private static void form(String raw, Map<String, String> into) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }
}
