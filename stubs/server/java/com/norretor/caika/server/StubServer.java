/*
 * Local replacement of the app's backend, for runs and tests (the real server cannot be had).
 * Plumbing only: HTTP server, routing, form parsing and the JSON envelope. The endpoints live in
 * Endpoints, the in-memory data in State.
 */
package com.norretor.caika.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * The local stand-in server. Typical test use:
 * <pre>
 *   StubServer server = new StubServer().start(0);      // free port on 127.0.0.1
 *   String base = server.getBaseUrl();                  // "http://127.0.0.1:PORT/"
 *   server.getState().getCaptcha(1, "13800000000");
 *   server.stop();
 * </pre>
 * Every instance has its own {@link State}, freshly seeded from /seed.json.
 *
 * <p>Adding an endpoint: in {@link Endpoints#register} call {@code s.post("path/x", r -> data)}
 * (or {@code put}/{@code get}); the returned object becomes the envelope's {@code data}; throw
 * {@link ApiError} for a non-zero code. Path segments written {@code {name}} capture a value
 * ({@link Req#pathParam}); a last segment {@code {name*}} captures the rest of the path.
 */
public class StubServer {

    static final Charset UTF8 = Charset.forName("UTF-8");

    /** Code for success in the envelope. */
    public static final int CODE_OK = 0;
    /** Code for a generic error (message shown by the app). */
    public static final int CODE_ERROR = 1;
    /** Code that makes the app log out. */
    public static final int CODE_LOGIN = 3;
    public static final String MSG_LOGIN = "登录已过期，请重新登录";

    /** A JSON endpoint: returns the envelope's data, or throws ApiError. */
    public interface Api {
        Object handle(Req r) throws ApiError;
    }

    /** A raw endpoint (pages, images): returns the whole HTTP reply. */
    public interface Raw {
        Reply handle(Req r) throws Exception;
    }

    /** A business error: answered as HTTP 200 with {code, message, data:null}. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }

        public static ApiError error(String message) {
            return new ApiError(CODE_ERROR, message);
        }

        public static ApiError login() {
            return new ApiError(CODE_LOGIN, MSG_LOGIN);
        }
    }

    /** A raw HTTP reply. */
    public static class Reply {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Reply(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Reply png(byte[] png) {
            return new Reply(200, "image/png", png);
        }

        public static Reply html(String html) {
            return new Reply(200, "text/html; charset=UTF-8", html.getBytes(UTF8));
        }

        public static Reply text(int status, String text) {
            return new Reply(status, "text/plain; charset=UTF-8", text.getBytes(UTF8));
        }
    }

    /** One request as the endpoints see it. */
    public static class Req {
        public final String method;
        /** Path without the leading '/', e.g. "configure/appVersion". */
        public final String path;
        public final Headers headers;
        /** Query parameters and form fields (form fields win), values as sent. */
        public final Map<String, String> params;
        public final Map<String, String> pathParams;
        public final State state;

        Req(String method, String path, Headers headers, Map<String, String> params,
            Map<String, String> pathParams, State state) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.params = params;
            this.pathParams = pathParams;
            this.state = state;
        }

        /** A parameter, trimmed; "" when absent. */
        public String param(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        /** A parameter exactly as sent; null when absent. */
        public String rawParam(String name) {
            return params.get(name);
        }

        public int intParam(String name, int dflt) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return dflt;
            }
        }

        public String pathParam(String name) {
            String v = pathParams.get(name);
            return v == null ? "" : v;
        }

        public String header(String name) {
            String v = headers.getFirst(name);
            return v == null ? "" : v.trim();
        }

        /** The caller's token: header "Token", else form field "token"; "" when none. */
        public String token() {
            String t = header("Token");
            return t.isEmpty() ? param("token") : t;
        }

        /** The caller's account, or ApiError code 3 when the token is missing or unknown. */
        public State.Account requireUser() throws ApiError {
            State.Account a = state.userByToken(token());
            if (a == null) {
                throw ApiError.login();
            }
            return a;
        }

        /** "http://host:port" as the client addressed this server. */
        public String origin() {
            String host = header("Host");
            return "http://" + (host.isEmpty() ? "127.0.0.1" : host);
        }

        /** Makes a server-relative URL ("/img/a.png") absolute; other values pass through. */
        public String absolute(String url) {
            if (url == null) {
                return "";
            }
            return url.startsWith("/") ? origin() + url : url;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final boolean literal;
        final Api api;
        final Raw raw;

        Route(String method, String path, Api api, Raw raw) {
            this.method = method;
            this.segs = split(path);
            this.literal = !path.contains("{");
            this.api = api;
            this.raw = raw;
        }

        /** Captured values when the path matches, else null. */
        Map<String, String> match(String[] p) {
            Map<String, String> out = new LinkedHashMap<String, String>();
            for (int i = 0; i < segs.length; i++) {
                String s = segs[i];
                boolean last = i == segs.length - 1;
                if (last && s.startsWith("{") && s.endsWith("*}")) {
                    if (p.length <= i) {
                        return null;
                    }
                    StringBuilder rest = new StringBuilder();
                    for (int j = i; j < p.length; j++) {
                        rest.append(j > i ? "/" : "").append(p[j]);
                    }
                    out.put(s.substring(1, s.length() - 2), rest.toString());
                    return out;
                }
                if (i >= p.length) {
                    return null;
                }
                if (s.startsWith("{") && s.endsWith("}")) {
                    out.put(s.substring(1, s.length() - 1), p[i]);
                } else if (!s.equals(p[i])) {
                    return null;
                }
            }
            return p.length == segs.length ? out : null;
        }
    }

    private final State state;
    private final List<Route> routes = Collections.synchronizedList(new ArrayList<Route>());
    private HttpServer http;
    private ExecutorService pool;
    private volatile boolean verbose;

    /** A server with a fresh state seeded from the class-path resource /seed.json. */
    public StubServer() {
        this(State.fromSeedResource());
    }

    public StubServer(State state) {
        this.state = state;
        Endpoints.register(this);
    }

    // ------------------------------------------------------------------ registration

    public StubServer post(String path, Api api) {
        routes.add(new Route("POST", path, api, null));
        return this;
    }

    public StubServer put(String path, Api api) {
        routes.add(new Route("PUT", path, api, null));
        return this;
    }

    /** A GET answering JSON in the envelope. */
    public StubServer getJson(String path, Api api) {
        routes.add(new Route("GET", path, api, null));
        return this;
    }

    /** A GET answering a raw reply (page, image). */
    public StubServer get(String path, Raw raw) {
        routes.add(new Route("GET", path, null, raw));
        return this;
    }

    // ------------------------------------------------------------------ life cycle

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public StubServer start(int port) throws IOException {
        return start("127.0.0.1", port);
    }

    public synchronized StubServer start(String host, int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started");
        }
        System.setProperty("java.awt.headless", "true");
        HttpServer s = HttpServer.create(new InetSocketAddress(host, port), 0);
        s.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                dispatch(ex);
            }
        });
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.setExecutor(pool);
        s.start();
        http = s;
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            http = null;
        }
        if (pool != null) {
            pool.shutdownNow();
            try {
                pool.awaitTermination(2, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            pool = null;
        }
    }

    public synchronized int getPort() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return http.getAddress().getPort();
    }

    /** "http://host:port/" — the API host the app should use (ends with '/'). */
    public synchronized String getBaseUrl() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        InetSocketAddress a = http.getAddress();
        String host = a.getAddress().isAnyLocalAddress() ? "127.0.0.1" : a.getAddress().getHostAddress();
        return "http://" + host + ":" + a.getPort() + "/";
    }

    public State getState() {
        return state;
    }

    /** Logs every request to stdout when true (main turns it on). */
    public StubServer setVerbose(boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    // ------------------------------------------------------------------ dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String[] segs = split(ex.getRequestURI().getPath());
            String path = join(segs);
            Map<String, String> params = new LinkedHashMap<String, String>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            byte[] body = readAll(ex.getRequestBody());
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            if (body.length > 0 && (ctype == null || ctype.toLowerCase().contains("x-www-form-urlencoded"))) {
                parseForm(new String(body, UTF8), params);
            }
            if (verbose) {
                System.out.println("[stub] " + method + " /" + path + " " + params);
            }

            Route found = null;
            Map<String, String> captured = null;
            boolean pathKnown = false;
            List<Route> snapshot;
            synchronized (routes) {
                snapshot = new ArrayList<Route>(routes);
            }
            for (int pass = 0; pass < 2 && found == null; pass++) {
                for (Route r : snapshot) {
                    if (r.literal != (pass == 0)) {
                        continue;
                    }
                    Map<String, String> m = r.match(segs);
                    if (m == null) {
                        continue;
                    }
                    pathKnown = true;
                    if (r.method.equals(method) || ("HEAD".equals(method) && "GET".equals(r.method))) {
                        found = r;
                        captured = m;
                        break;
                    }
                }
            }
            if (found == null) {
                send(ex, pathKnown ? Reply.text(405, "405 method not allowed")
                        : Reply.text(404, "404 not found: /" + path));
                return;
            }
            Req req = new Req(method, path, ex.getRequestHeaders(), params, captured, state);
            if (found.raw != null) {
                send(ex, found.raw.handle(req));
                return;
            }
            Map<String, Object> env = new LinkedHashMap<String, Object>();
            try {
                Object data = found.api.handle(req);
                env.put("code", CODE_OK);
                env.put("message", "成功");
                env.put("data", data);
            } catch (ApiError e) {
                env.put("code", e.code);
                env.put("message", e.getMessage());
                env.put("data", null);
            }
            String json = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                    SerializerFeature.DisableCircularReferenceDetect);
            if (verbose) {
                System.out.println("[stub]   -> " + json);
            }
            send(ex, new Reply(200, "application/json; charset=UTF-8", json.getBytes(UTF8)));
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                String json = "{\"code\":" + CODE_ERROR + ",\"message\":\"服务器内部错误\",\"data\":null}";
                send(ex, new Reply(500, "application/json; charset=UTF-8", json.getBytes(UTF8)));
            } catch (Throwable ignored) {
                // the connection is gone
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, Reply r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, head ? -1 : (r.body.length == 0 ? -1 : r.body.length));
        if (!head && r.body.length > 0) {
            OutputStream os = ex.getResponseBody();
            os.write(r.body);
            os.close();
        }
    }

    /** Parses "a=1&&b=2" style text into out; empty pairs are skipped, "+" is a space. */
    static void parseForm(String raw, Map<String, String> out) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            k = decode(k);
            if (!k.isEmpty()) {
                out.put(k, decode(v));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        } catch (IllegalArgumentException e) {
            return s; // malformed %-escape: keep as sent
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String[] split(String path) {
        List<String> out = new ArrayList<String>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    private static String join(String[] segs) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < segs.length; i++) {
            b.append(i > 0 ? "/" : "").append(segs[i]);
        }
        return b.toString();
    }

    // ------------------------------------------------------------------ command line

    /** java ... com.norretor.caika.server.StubServer [port [host]]  (defaults 8080, 127.0.0.1). */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String host = args.length > 1 ? args[1] : "127.0.0.1";
        final StubServer server = new StubServer().setVerbose(true).start(host, port);
        System.out.println("Stub server listening on http://" + host + ":" + server.getPort() + "/");
        Runtime.getRuntime().addShutdownHook(new Thread(new Runnable() {
            @Override
            public void run() {
                server.stop();
            }
        }));
        Thread.currentThread().join();
    }
}
