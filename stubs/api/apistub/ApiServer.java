/*
 * Stands in for the app's backend (the API at BuildConfig.LIVE_BASE_URL and the cdn.example files),
 * which can't be had: a small HTTP server on the JDK's com.sun.net.httpserver that serves every
 * endpoint of RetrofitApiService at the host root and computes each answer from the request and
 * its stored state, seeded from the data files under /apistub/ on the class path.
 *
 * Use: ApiServer.start() (one shared instance per JVM on a free loopback port), then set the
 * system property "mutterfly.api" to baseUrl(). main() does the same for a person trying the app.
 */
package apistub;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {

    private static ApiServer shared;

    private final HttpServer server;
    private final String baseUrl;
    private final List<Route> routes = new ArrayList<>();
    final Store store;
    volatile boolean verbose;

    private ApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = new Store(baseUrl);
        UserApi.register(this);
        CatalogueApi.register(this);
        OrderApi.register(this);
        ExperienceApi.register(this);
        ListingApi.register(this);
        MiscApi.register(this);
        server.createContext("/", this::handle);
        ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "api-stand-in");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        // the server's dispatcher thread takes the daemon state of the thread that starts it:
        // started from a daemon thread, it does not keep a finished test or run alive
        Thread starter = new Thread(server::start, "api-stand-in-start");
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Starts the shared server once per JVM (free loopback port) and returns it. */
    public static synchronized ApiServer start() {
        if (shared == null) {
            try {
                shared = new ApiServer(0);
            } catch (IOException e) {
                throw new IllegalStateException("API stand-in could not start", e);
            }
        }
        return shared;
    }

    /** Like "http://127.0.0.1:PORT". */
    public String baseUrl() {
        return baseUrl;
    }

    /** Reloads the seed state: every user, listing, order, token and OTP made since is gone. */
    public void reset() {
        synchronized (store) {
            store.load();
        }
    }

    /** The last OTP made for that mobile number (by user/verifyMobile or user/resendOTP), or null. */
    public static String lastOtp(String number) {
        ApiServer s = shared;
        if (s == null) return null;
        synchronized (s.store) {
            return s.store.lastOtp.get(number);
        }
    }

    /** The version that splash/ANDROID reports; compulsory with a number above the app's forces an update. */
    public void setAppVersion(int number, boolean compulsory) {
        synchronized (store) {
            store.settings.add("version_info", J.o("number", number, "is_compulsary", compulsory));
        }
    }

    /**
     * Remaining: the user has to verify (splash then opens verification) and nothing of it is
     * done yet. Not remaining: everything is verified.
     */
    public void setVerificationRemaining(String email, boolean remaining) {
        synchronized (store) {
            JsonObject u = mustUser(email);
            if (remaining) {
                u.add("verification", new JsonObject());
                u.addProperty("verification_required", true);
            } else {
                store.verifyAll(u);
            }
        }
    }

    /**
     * Adds a confirmed, paid order of that product for the user from one yyyy-MM-dd date to
     * another (a running one shows as the current order; a past one asks for a rating). Returns
     * the order id.
     */
    public String addOrder(String email, String productId, String from, String to) {
        synchronized (store) {
            return OrderApi.placeConfirmedOrder(store, mustUser(email), productId, from, to);
        }
    }

    /** Gives the user credits, as a referral does (valid for the referral's days). */
    public void addCredit(String email, int amount) {
        synchronized (store) {
            store.addCredit(mustUser(email), amount, "Referral bonus");
        }
    }

    /** Prices every listing waiting for approval at once (is_approved 0 to 4). */
    public void priceListings() {
        synchronized (store) {
            store.priceListings(true);
        }
    }

    /** A fresh access token for the user, as POST doAuth would issue. */
    public String login(String email) {
        synchronized (store) {
            return store.newToken(mustUser(email));
        }
    }

    /** The user as doAuth returns it (the app's pref user_data). */
    public String userJson(String email) {
        synchronized (store) {
            return J.text(store.userJson(mustUser(email)));
        }
    }

    private JsonObject mustUser(String email) {
        JsonObject u = store.userByEmail(email);
        if (u == null) throw new IllegalArgumentException("No user " + email);
        return u;
    }

    /** Starts the stand-in on the given port (or a free one) and prints its base URL. */
    public static void main(String[] args) throws IOException {
        ApiServer s;
        if (args.length > 0) {
            s = new ApiServer(Integer.parseInt(args[0]));
            synchronized (ApiServer.class) {
                shared = s;
            }
        } else {
            s = start();
        }
        s.verbose = true;
        System.out.println(s.baseUrl());
        System.out.println("Start the app with -Dmutterfly.api=" + s.baseUrl());
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---------------------------------------------------------------- routing

    /** A handler answers a JsonObject (sent as JSON) or a Bytes; Fail becomes {error:true}. */
    interface Handler {
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    static final class Bytes {
        final int status;
        final String type;
        final byte[] data;

        Bytes(int status, String type, byte[] data) {
            this.status = status;
            this.type = type;
            this.data = data;
        }
    }

    private static final class Route {
        final String method;
        final String[] segs;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segs = pattern.split("/", -1);
            this.handler = handler;
        }
    }

    /**
     * Adds a route. Pattern segments are literal (case-sensitive), "{name}" (percent-decoded) or
     * "{name*}" (taken raw, as Retrofit's encoded=true paths send it). First match wins.
     */
    void on(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req();
            r.method = ex.getRequestMethod();
            String rawPath = ex.getRequestURI().getRawPath();
            r.path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
            r.query = parseQuery(ex.getRequestURI().getRawQuery());
            r.token = header(ex, "x-access-token");
            String city = header(ex, "city-id");
            r.city = city.isEmpty() ? "MUM" : city;
            byte[] body = readAll(ex.getRequestBody());
            String type = header(ex, "content-type");
            if (type.startsWith("multipart/")) {
                Multipart.parse(type, body, r);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) r.body = J.parse(text);
            }
            if (r.body == null) r.body = new JsonObject();
            Object reply;
            synchronized (store) {
                r.store = store;
                reply = dispatch(r);
            }
            if (verbose) System.out.println("[api] " + r.method + " /" + r.path + (ex.getRequestURI().getRawQuery() != null ? "?" + ex.getRequestURI().getRawQuery() : ""));
            if (reply instanceof Bytes) {
                Bytes b = (Bytes) reply;
                send(ex, b.status, b.type, b.data, r.outHeaders);
            } else {
                JsonObject o = (JsonObject) reply;
                if (!o.has("error")) o.addProperty("error", false);
                send(ex, 200, "application/json; charset=utf-8", J.text(o).getBytes(StandardCharsets.UTF_8), r.outHeaders);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject o = J.o("error", true, "message", "Server error: " + e);
            send(ex, 200, "application/json; charset=utf-8", J.text(o).getBytes(StandardCharsets.UTF_8), null);
        } finally {
            ex.close();
        }
    }

    private Object dispatch(Req r) {
        store.priceListings(false);
        String[] segs = r.path.split("/", -1);
        boolean pathKnown = false;
        for (Route route : routes) {
            Map<String, String> params = match(route.segs, segs);
            if (params == null) continue;
            pathKnown = true;
            if (!route.method.equals(r.method)) continue;
            r.params = params;
            try {
                return route.handler.handle(r);
            } catch (Fail f) {
                if (r.failReply != null) {
                    r.failReply.addProperty("error", true);
                    r.failReply.addProperty("message", f.getMessage());
                    return r.failReply;
                }
                return J.o("error", true, "message", f.getMessage());
            }
        }
        return new Bytes(pathKnown ? 405 : 404, "application/json; charset=utf-8",
                J.text(J.o("error", true, "message", "No such endpoint: " + r.method + " /" + r.path)).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> match(String[] pattern, String[] segs) {
        if (pattern.length != segs.length) return null;
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            String p = pattern[i];
            if (p.startsWith("{") && p.endsWith("}")) {
                if (segs[i].isEmpty()) return null;
                if (p.endsWith("*}")) params.put(p.substring(1, p.length() - 2), segs[i]);
                else params.put(p.substring(1, p.length() - 1), percentDecode(segs[i]));
            } else if (!p.equals(segs[i])) {
                return null;
            }
        }
        return params;
    }

    /** %XX escapes only; "+" stays "+" in a path. */
    static String percentDecode(String s) {
        if (s.indexOf('%') < 0) return s;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '%' && i + 2 < s.length()) {
                try {
                    out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
                    i += 2;
                    continue;
                } catch (NumberFormatException ignored) {
                    // not an escape: kept as is
                }
            }
            byte[] b = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
            out.write(b, 0, b.length);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    /** Accepts an empty first pair ("?&page=2", as Retrofit builds it after a "?" in the path). */
    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v.trim();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        return in.readAllBytes();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] data, Map<String, String> headers) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        if (data.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        }
    }
}
