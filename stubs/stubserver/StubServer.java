/*
 * Serves imitations of a social network's REST API, OAuth sign-in page, site pages, images and
 * video over HTTP, all through one handler that routes by path. API calls merge the query, a JSON
 * or form body, and a JSON-text batch into one parameter map for StubApi, whose in-memory sessions
 * the goto link and pages also read. seed.json is read once when the server is built; start builds
 * and starts it, and stop ends the server and its daemon threads.
 */
package stubserver;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stands in for the social network's servers, which can't be reached from here: the REST API
 * (POST /api/&lt;method&gt;, JSON body in, the method's result as the whole JSON body out, errors
 * as HTTP 400 {"error_code","error_msg"}), the OAuth sign-in page (/oauth/authorize), the
 * mobile-web pages the app opens (/faq, /help, ... and the signed /api/goto link), and the images
 * and the short video that the replies point at. Data comes from seed.json next to this file; what
 * calls change is kept in memory (StubApi).
 *
 * <p>In a test: {@code StubServer s = StubServer.start(0); System.setProperty("ok.server.url", s.url()); ... s.stop();}
 * From a shell: {@code java -cp <compiled stubs>:<android-all jar> stubserver.StubServer [port]} (8080 by default).
 */
public final class StubServer {

    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";

    private final HttpServer http;
    private final ExecutorService pool;
    private final StubApi api;
    private final Map<String, Object> seed;
    private final byte[] video;
    private final Map<String, byte[]> images = new LinkedHashMap<String, byte[]>(64, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, byte[]> eldest) {
            return size() > 500;
        }
    };

    private StubServer(int port) throws IOException {
        byte[] seedBytes = resource("seed.json");
        if (seedBytes == null) {
            throw new IllegalStateException("stubserver/seed.json is neither on the class path nor under stubs/stubserver");
        }
        seed = StubApi.m(StubApi.parseJson(new String(seedBytes, StandardCharsets.UTF_8)));
        api = new StubApi(seed);
        video = resource("video.mp4");
        // Binds only to the loopback address, so only this machine can reach it, unlike the public
        // servers.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1 at the given port (0: any free port). */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** http://127.0.0.1:&lt;port&gt; */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Ends every session, so the next call made with one gets error 102. Returns how many ended. */
    public int expireAllSessions() {
        return api.expireAllSessions();
    }

    /** Sessions, push registrations, likes, comment counts and subscriptions, as JSON text. */
    public String stateJson() {
        return StubApi.toJson(api.state());
    }

    public static void main(String[] args) {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.url());
    }

    // ------------------------------------------------------------------ routing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, Object> query = form(ex.getRequestURI().getRawQuery());
            // A base URI with a path of its own (http://host/prefix/api/...) is served the same way.
            int apiAt = path.lastIndexOf("/api/");
            if (path.endsWith("/api/goto")) {
                gotoLink(ex, query);
            } else if (apiAt >= 0) {
                apiCall(ex, path.substring(apiAt + "/api/".length()), query);
            } else if (path.equals("/oauth/authorize")) {
                authorize(ex, query);
            } else if (path.startsWith("/img/")) {
                image(ex, path.substring("/img/".length()), query);
            } else if (path.startsWith("/video/")) {
                video(ex, path.substring("/video/".length()));
            } else if (path.startsWith("/apphook/login")) {
                String redirect = StubApi.s(query, "redirect");
                redirect(ex, redirect != null ? redirect : "/");
            } else if (path.equals("/_stub/state")) {
                send(ex, 200, JSON, StubApi.toJson(api.state()));
            } else if (path.equals("/_stub/fail")) {
                // Test hook: /_stub/fail?method=m&code=c fails m's calls with c (code 0: no answer at all,
                // as from an unreachable server); without code they succeed again.
                api.fail(StubApi.s(query, "method"), StubApi.s(query, "code"));
                send(ex, 200, JSON, "true");
            } else {
                page(ex, path, query);
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain; charset=utf-8", "stubserver: " + e);
        } finally {
            ex.close();
        }
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host != null && !host.isEmpty() ? "http://" + host : url();
    }

    // ------------------------------------------------------------------ API

    private void apiCall(HttpExchange ex, String method, Map<String, Object> query) throws IOException {
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        try {
            Map<String, Object> params = new LinkedHashMap<>(query);
            if (body.startsWith("{")) {
                Map<String, Object> json = StubApi.m(StubApi.parseJson(body));
                if (json == null) {
                    throw new StubApi.ApiError(100, "PARAM : Body is not a JSON object");
                }
                params.putAll(json);
            } else if (!body.isEmpty()) {
                params.putAll(form(body));
            }
            // A batch sent as a form carries its methods as JSON text.
            if (params.get("methods") instanceof String) {
                params.put("methods", StubApi.parseJson((String) params.get("methods")));
            }
            Object result = api.call(method, params, base(ex));
            send(ex, 200, JSON, StubApi.toJson(result));
        } catch (StubApi.ApiError e) {
            if (e.code == 0) {
                return; // handle() closes the exchange unanswered: the client sees the connection drop
            }
            send(ex, 400, JSON, StubApi.toJson(StubApi.obj("error_code", e.code, "error_msg", e.getMessage())));
        } catch (RuntimeException e) {
            send(ex, 400, JSON, StubApi.toJson(StubApi.obj("error_code", 1, "error_msg", "UNKNOWN : " + e)));
        }
    }

    /**
     * The signed goto link: with a live session it sets a site cookie and redirects to url. As an
     * API call (POST) it answers the target as a bare JSON string.
     */
    private void gotoLink(HttpExchange ex, Map<String, Object> query) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>(query);
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            params.putAll(StubApi.m(StubApi.parseJson(body)));
        } else if (!body.isEmpty()) {
            params.putAll(form(body));
        }
        String target = StubApi.s(params, "url");
        StubApi.Session session = api.liveSession(StubApi.s(params, "session_key"));
        boolean call = "POST".equals(ex.getRequestMethod());
        if (target == null) {
            if (call) {
                send(ex, 400, JSON, StubApi.toJson(StubApi.obj("error_code", 100, "error_msg", "PARAM : Missing required parameter url")));
            } else {
                send(ex, 400, HTML, html("Bad link", "<p>The link has no url.</p>"));
            }
        } else if (session == null) {
            if (call) {
                send(ex, 400, JSON, StubApi.toJson(StubApi.obj("error_code", 102, "error_msg", "PARAM_SESSION_EXPIRED : Session expired")));
            } else {
                send(ex, 401, HTML, html("Session expired", "<p>The link's session is unknown or has ended. Sign in again.</p>"));
            }
        } else if (call) {
            send(ex, 200, JSON, StubApi.toJson(target));
        } else {
            ex.getResponseHeaders().add("Set-Cookie", "stub_session=" + session.key + "; Path=/");
            redirect(ex, target);
        }
    }

    // ------------------------------------------------------------------ OAuth sign-in page

    private void authorize(HttpExchange ex, Map<String, Object> query) throws IOException {
        Map<String, Object> params = new LinkedHashMap<>(query);
        boolean post = "POST".equals(ex.getRequestMethod());
        if (post) {
            params.putAll(form(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8)));
        }
        String redirectUri = StubApi.s(params, "redirect_uri");
        if (redirectUri == null) {
            send(ex, 400, HTML, html("Sign in", "<p>Error: redirect_uri is missing.</p>"));
            return;
        }
        String state = StubApi.s(params, "state");
        String tail = state != null ? "&state=" + enc(state) : "";
        String mark = redirectUri.contains("#") ? "&" : "#";
        if (!post) {
            send(ex, 200, HTML, signInForm(params, ""));
        } else if ("cancel".equals(StubApi.s(params, "action"))) {
            redirect(ex, redirectUri + mark + "error=access_denied" + tail);
        } else if (!"token".equals(StubApi.s(params, "response_type"))) {
            redirect(ex, redirectUri + mark + "error=unsupported_response_type" + tail);
        } else {
            String uid = api.checkPassword(StubApi.s(params, "login"), StubApi.s(params, "password"));
            if (uid == null) {
                // A wrong login or password shows the form again; only Cancel goes back to the app.
                send(ex, 200, HTML, signInForm(params, "<p>Wrong login or password</p>\n"));
            } else {
                StubApi.Session session = api.newSession(uid, "ok.oauth");
                redirect(ex, redirectUri + mark + "access_token=" + session.key + "&session_secret_key=" + session.secret + tail);
            }
        }
    }

    private String signInForm(Map<String, Object> params, String message) {
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[] {"client_id", "scope", "response_type", "redirect_uri", "layout", "state"}) {
            String value = StubApi.s(params, name);
            if (value != null) {
                hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"").append(esc(value)).append("\">\n");
            }
        }
        String app = StubApi.s(params, "client_id");
        return html("Sign in",
                "<p>Application " + esc(app == null ? "(unknown)" : app) + " asks for: " + esc(String.valueOf(params.get("scope"))) + "</p>\n"
                        + message + "<form method=\"post\" action=\"/oauth/authorize\">\n" + hidden
                        + "<p><label>Login <input type=\"text\" name=\"login\" autocomplete=\"username\"></label></p>\n"
                        + "<p><label>Password <input type=\"password\" name=\"password\" autocomplete=\"current-password\"></label></p>\n"
                        + "<p><button type=\"submit\" name=\"action\" value=\"login\">Sign in</button>\n"
                        + "<button type=\"submit\" name=\"action\" value=\"cancel\">Cancel</button></p>\n</form>");
    }

    // ------------------------------------------------------------------ site pages

    private void page(HttpExchange ex, String path, Map<String, Object> query) throws IOException {
        String name = path.replaceAll("^/+|/+$", "");
        Map<String, Object> pages = StubApi.m(seed.get("pages"));
        Map<String, Object> page = pages == null ? null : StubApi.m(pages.get(name));
        String base = base(ex);
        if (page == null) {
            send(ex, 404, HTML, html("Not found", "<p>No page at /" + esc(name) + ".</p>\n<p><a href=\"/\">Home</a></p>"));
            return;
        }
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(esc(StubApi.s(page, "text"))).append("</p>\n");
        String locale = StubApi.s(query, "current.locale");
        if (locale != null) {
            body.append("<p>Language: ").append(esc(locale)).append("</p>\n");
        }
        StubApi.Session session = api.liveSession(cookie(ex, "stub_session"));
        if (session != null) {
            body.append("<p>Signed in as ").append(esc(api.userName(session.uid))).append("</p>\n");
        }
        String link = StubApi.s(page, "link");
        Map<String, Object> linked = link == null ? null : StubApi.m(pages.get(link));
        if (linked != null) {
            body.append("<p><a id=\"site-link\" href=\"/").append(esc(link)).append("\">")
                    .append(esc(StubApi.s(linked, "title"))).append("</a></p>\n");
            body.append("<p><a id=\"login-link\" href=\"/apphook/login?login=&amp;token=&amp;redirect=").append(esc(enc(base + "/" + link)))
                    .append("\">Sign in and open ").append(esc(StubApi.s(linked, "title"))).append("</a></p>\n");
        }
        String outside = StubApi.s(seed, "outside_url");
        if (outside != null) {
            body.append("<p><a id=\"outside-link\" href=\"").append(esc(outside)).append("\">").append(esc(outside)).append("</a></p>\n");
        }
        send(ex, 200, HTML, html(StubApi.s(page, "title"), body.toString()));
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head>\n<body>\n<h1>" + esc(title) + "</h1>\n" + body + "\n</body></html>\n";
    }

    // ------------------------------------------------------------------ images and video

    /** /img/&lt;name&gt;.png?w=..&h=..[&fn=w_N]: a solid PNG in the colour of that image. */
    private void image(HttpExchange ex, String file, Map<String, Object> query) throws IOException {
        String name = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        int w = intParam(query, "w", 128);
        int h = intParam(query, "h", w);
        String fn = StubApi.s(query, "fn");
        if (fn != null && fn.startsWith("w_")) {
            int width = Integer.parseInt(fn.substring(2).replaceAll("[^0-9].*$", ""));
            h = (int) Math.round((double) h * width / Math.max(1, w));
            w = width;
        }
        w = Math.max(1, Math.min(2048, w));
        h = Math.max(1, Math.min(2048, h));
        String key = name + "|" + w + "|" + h;
        byte[] png;
        synchronized (images) {
            png = images.get(key);
        }
        if (png == null) {
            // Every image is one flat colour that StubApi.colorOf picks from the name, unlike the
            // real service, which returns the actual picture. Only the size follows the request,
            // and fn=w_N keeps the aspect ratio: w=100, h=50 and fn=w_200 give 200x100.
            BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            int rgb = api.colorOf(name);
            int[] row = new int[w];
            java.util.Arrays.fill(row, rgb);
            for (int y = 0; y < h; y++) {
                image.setRGB(0, y, w, 1, row, 0, w);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            png = out.toByteArray();
            synchronized (images) {
                images.put(key, png);
            }
        }
        ex.getResponseHeaders().add("Cache-Control", "max-age=3600");
        send(ex, 200, "image/png", png);
    }

    /** /video/&lt;id&gt;.mp4: the shipped clip, with byte ranges. */
    private void video(HttpExchange ex, String file) throws IOException {
        String id = file.endsWith(".mp4") ? file.substring(0, file.length() - 4) : file;
        Map<String, Object> known = null;
        // Each known id gets the same shipped clip, unlike the real service, where each id has its
        // own video. The id only decides between that clip and a 404.
        for (Object o : StubApi.l(seed.get("videos"))) {
            if (id.equals(StubApi.s(StubApi.m(o), "id"))) {
                known = StubApi.m(o);
            }
        }
        if (video == null || known == null) {
            send(ex, 404, "text/plain; charset=utf-8", "no video " + id);
            return;
        }
        int start = 0;
        int end = video.length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        boolean partial = range != null && range.startsWith("bytes=") && !range.contains(",");
        if (partial) {
            String[] parts = range.substring(6).split("-", -1);
            if (parts[0].isEmpty()) {
                start = Math.max(0, video.length - Integer.parseInt(parts[1].trim()));
            } else {
                start = Integer.parseInt(parts[0].trim());
                if (!parts[1].trim().isEmpty()) {
                    end = Math.min(end, Integer.parseInt(parts[1].trim()));
                }
            }
            if (start > end) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + video.length);
                send(ex, 416, "text/plain; charset=utf-8", "");
                return;
            }
            ex.getResponseHeaders().add("Content-Range", "bytes " + start + "-" + end + "/" + video.length);
        }
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        byte[] slice = java.util.Arrays.copyOfRange(video, start, end + 1);
        send(ex, partial ? 206 : 200, "video/mp4", slice);
    }

    // ------------------------------------------------------------------ HTTP helpers

    private static void redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().add("Location", location);
        send(ex, 302, HTML, html("Moved", "<p><a href=\"" + esc(location) + "\">" + esc(location) + "</a></p>"));
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(code, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        String header = ex.getRequestHeaders().getFirst("Cookie");
        if (header != null) {
            for (String part : header.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private static int intParam(Map<String, Object> query, String name, int fallback) {
        String v = StubApi.s(query, name);
        try {
            return v == null ? fallback : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** a=1&b=2 (URL-encoded) as an ordered map. */
    private static Map<String, Object> form(String raw) {
        Map<String, Object> out = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                out.put(dec(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : dec(pair.substring(eq + 1)));
            }
        }
        return out;
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String enc(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String esc(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /**
     * A file shipped with the server: from the class path (stubserver/&lt;name&gt;), else from the
     * folder named by the system property stubserver.dir, else from stubs/stubserver under the
     * working directory. Null when none has it.
     */
    static byte[] resource(String name) {
        try {
            InputStream in = StubServer.class.getResourceAsStream("/stubserver/" + name);
            if (in != null) {
                try (InputStream stream = in) {
                    return readAll(stream);
                }
            }
            for (String dir : new String[] {System.getProperty("stubserver.dir"), "stubs/stubserver"}) {
                File file = dir == null ? null : new File(dir, name);
                if (file != null && file.isFile()) {
                    try (InputStream stream = new FileInputStream(file)) {
                        return readAll(stream);
                    }
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
