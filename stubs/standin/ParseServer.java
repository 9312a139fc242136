/*
 * Runs a loopback HTTP server that answers requests for several video-parsing, listing and
 * share-link hosts from one JSON catalog read at construction. Each request path is split into a
 * host segment (the first segment, when it holds a dot) and the rest. The pair is recorded in seen
 * and then routed by host and path to a builder that turns catalog entries into that API's JSON
 * shape. Media paths are served whatever the host. Videos are matched by numeric id or short code,
 * authors and music by key, and media sizes come from the catalog's media map. Construct, call
 * start before any request, and call stop to end at once.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * Stands in for the parse and list APIs and the media hosts that app/parser and the downloaders call:
 * tikwm (api-node-us.tikwm.com, tikwm.com), the RapidAPI sources (tiktok-video-no-watermark2,
 * tokapi-mobile-version), snapdouyin.app, the aweme feed of *.tiktokv.com and the share-link hosts
 * (*.tiktok.com, whose short links answer a redirect). Answers come in each API's JSON shape (the
 * models in downloader/tk/model) from catalog.json beside this file; media is served under /media/NAME
 * with a real Content-Length and no gzip. The app reaches it through the setting tt.standin
 * (app.parser.StandIn), which sends https://HOST/PATH to http://127.0.0.1:PORT/HOST/PATH.
 * Run: java -cp gson.jar stubs/standin/ParseServer.java [port] [catalog]
 */
public class ParseServer {
    private static final Pattern VIDEO_ID = Pattern.compile("/(?:video|photo|v)/(\\d+)");
    private final Gson gson = new Gson();
    private final JsonObject catalog;
    private final HttpServer server;
    /** A decodable JPEG of one solid colour, made at start; each image is served as it, padded to the catalog's size. */
    private final byte[] jpeg = solidJpeg();
    /** Requests seen, as "HOST PATH", for tests that check which APIs were called. */
    public final List<String> seen = new ArrayList<>();

    public ParseServer(int port, Path catalogFile) throws IOException {
        catalog = gson.fromJson(new String(Files.readAllBytes(catalogFile), StandardCharsets.UTF_8), JsonObject.class);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public ParseServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path file = Paths.get(args.length > 1 ? args[1] : "stubs/standin/catalog.json");
        ParseServer s = new ParseServer(port, file).start();
        System.out.println("Stand-in parse server on " + s.baseUrl() + " (run the app with -Dtt.standin=" + s.baseUrl() + ")");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String[] parts = raw.substring(1).split("/", 2);
            String host = parts[0].contains(".") ? parts[0] : "";
            String path = host.isEmpty() ? raw : "/" + (parts.length > 1 ? parts[1] : "");
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            synchronized (seen) {
                seen.add(host + " " + path);
            }
            if (path.startsWith("/media/")) {
                media(ex, path.substring(7));
            } else if (host.endsWith("tiktok.com")) {
                shareLink(ex, path);
            } else if (host.endsWith(".rapidapi.com") && header(ex, "X-RapidAPI-Key").isEmpty()) {
                JsonObject o = new JsonObject();
                o.addProperty("message", "Invalid API key. Go to https://docs.rapidapi.com/docs/keys for more info.");
                json(ex, 401, o);
            } else if ((host.equals("api-node-us.tikwm.com") || host.equals("tiktok-video-no-watermark2.p.rapidapi.com")) && path.equals("/")
                    || host.equals("tikwm.com") && path.equals("/api")) {
                JsonObject v = findVideo(q.get("url"));
                json(ex, 200, v == null ? tikwmFail("Url parsing is failed! Please check url.")
                        : tikwmOk(tikwmItem(v, true)));
            } else if ((host.equals("api-node-us.tikwm.com") || host.equals("tiktok-video-no-watermark2.p.rapidapi.com")) && path.equals("/user/posts")) {
                tikwmList(ex, q);
            } else if (host.equals("snapdouyin.app") && path.equals("/wp-json/aio-dl/video-data")) {
                JsonObject v = findVideo(q.get("url"));
                json(ex, 200, v == null ? snapFail() : snap(v));
            } else if (host.endsWith(".tiktokv.com") && path.equals("/aweme/v1/feed/")) {
                feed(ex, q.getOrDefault("aweme_id", ""));
            } else if (host.equals("tokapi-mobile-version.p.rapidapi.com") && path.equals("/v1/post")) {
                tokapiPost(ex, findVideo(q.get("video_url")));
            } else if (host.equals("tokapi-mobile-version.p.rapidapi.com") && path.equals("/v1/post/user/posts")) {
                tokapiList(ex, q);
            } else {
                text(ex, 404, "text/plain", "Not Found");
            }
        } catch (RuntimeException e) {
            text(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    // ---- catalog ----

    private JsonObject findVideo(String url) {
        if (url == null) return null;
        Matcher m = VIDEO_ID.matcher(url);
        String id = m.find() ? m.group(1) : url.replaceAll(".*share_item_id=(\\d+).*", "$1");
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            String shortCode = v.has("short") ? v.get("short").getAsString() : null;
            if (v.get("id").getAsString().equals(id) || shortCode != null && url.contains("/" + shortCode)) return v;
        }
        return null;
    }

    private JsonObject byKey(String list, String key, String value) {
        for (JsonElement e : catalog.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> videosOf(String uniqueId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            if (e.getAsJsonObject().get("author").getAsString().equals(uniqueId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private String url(String file) {
        return baseUrl() + "/media/" + file;
    }

    private long size(String file) {
        JsonElement n = catalog.getAsJsonObject("media").get(file);
        return n == null ? 0 : n.getAsLong();
    }

    private static String s(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private boolean isPhoto(JsonObject v) {
        return v.has("images");
    }

    private static JsonArray list(String... urls) {
        JsonArray a = new JsonArray();
        for (String u : urls) a.add(u);
        return a;
    }

    // ---- tikwm / tiktok-video-no-watermark2 (TKParseBean, TkVideoListBean) ----

    private JsonObject tikwmItem(JsonObject v, boolean single) {
        JsonObject a = byKey("authors", "unique_id", s(v, "author"));
        JsonObject mu = byKey("music", "id", s(v, "music"));
        JsonObject o = new JsonObject();
        if (single) o.addProperty("id", s(v, "id"));
        else o.addProperty("video_id", s(v, "id"));
        o.addProperty("aweme_id", s(v, "id"));
        o.addProperty("region", "US");
        o.addProperty("title", s(v, "title"));
        o.addProperty("cover", url(s(v, "cover")));
        o.addProperty("origin_cover", url(s(v, "cover")));
        o.addProperty("duration", isPhoto(v) ? 0 : v.get("duration").getAsInt());
        String play = isPhoto(v) ? url(s(mu, "file")) : url(s(v, "sd"));
        o.addProperty("play", play);
        // wmplay repeats play, so the watermarked and clean downloads are the same bytes here,
        // while tikwm gives the watermarked file at its own address.
        o.addProperty("wmplay", play);
        o.addProperty("size", isPhoto(v) ? 0 : size(s(v, "sd")));
        o.addProperty("wm_size", isPhoto(v) ? 0 : size(s(v, "sd")));
        if (single && !isPhoto(v)) {
            o.addProperty("hdplay", url(s(v, "hd")));
            o.addProperty("hd_size", size(s(v, "hd")));
        }
        if (isPhoto(v)) {
            JsonArray imgs = new JsonArray();
            for (JsonElement i : v.getAsJsonArray("images")) imgs.add(url(i.getAsString()));
            o.add("images", imgs);
        }
        o.addProperty("music", url(s(mu, "file")));
        JsonObject mi = new JsonObject();
        mi.addProperty("id", s(mu, "id"));
        mi.addProperty("title", s(mu, "title"));
        mi.addProperty("play", url(s(mu, "file")));
        mi.addProperty("cover", url(s(mu, "cover")));
        mi.addProperty("author", s(mu, "author"));
        mi.addProperty("original", false);
        mi.addProperty("duration", mu.get("duration").getAsInt());
        mi.addProperty("album", "");
        o.add("music_info", mi);
        o.addProperty("play_count", v.get("play_count").getAsLong());
        // The like, comment, share, download and collect counts are fixed at 0, while tikwm
        // reports each video's own figures; only play_count comes from the catalog.
        for (String k : new String[]{"digg_count", "comment_count", "share_count", "download_count", "collect_count"}) {
            o.addProperty(k, 0);
        }
        o.addProperty("create_time", v.get("create_time").getAsInt());
        o.add("anchors", JsonNull.INSTANCE);
        o.addProperty("anchors_extras", "");
        o.addProperty("is_ad", false);
        JsonObject ci = new JsonObject();
        ci.addProperty("adv_promotable", false);
        ci.addProperty("auction_ad_invited", false);
        ci.addProperty("branded_content_type", 0);
        ci.addProperty("with_comment_filter_words", false);
        o.add("commerce_info", ci);
        o.addProperty("commercial_video_info", "");
        o.addProperty("item_comment_settings", 0);
        if (!single) o.addProperty("is_top", 0);
        JsonObject au = new JsonObject();
        au.addProperty("id", s(a, "id"));
        au.addProperty("unique_id", s(a, "unique_id"));
        au.addProperty("nickname", s(a, "nickname"));
        au.addProperty("avatar", url(s(a, "avatar")));
        o.add("author", au);
        return o;
    }

    private static JsonObject tikwmOk(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", "success");
        o.addProperty("processed_time", 0.1);
        o.add("data", data);
        return o;
    }

    private static JsonObject tikwmFail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", -1);
        o.addProperty("msg", msg);
        o.addProperty("processed_time", 0.05);
        return o;
    }

    /** cursor is the index of the next item; count items a page. */
    private void tikwmList(HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> all = videosOf(q.getOrDefault("unique_id", ""));
        if (all.isEmpty()) {
            json(ex, 200, tikwmFail("User doesn't exist"));
            return;
        }
        int from = parseInt(q.get("cursor"), 0), count = pageSize(q.get("count"));
        int to = Math.min(all.size(), from + count);
        JsonArray videos = new JsonArray();
        for (JsonObject v : all.subList(Math.min(from, to), to)) videos.add(tikwmItem(v, false));
        JsonObject d = new JsonObject();
        d.add("videos", videos);
        d.addProperty("cursor", String.valueOf(to));
        d.addProperty("hasMore", to < all.size());
        json(ex, 200, tikwmOk(d));
    }

    // ---- snapdouyin.app (TKParseBean3) ----

    private JsonObject snap(JsonObject v) {
        JsonObject mu = byKey("music", "id", s(v, "music"));
        JsonArray medias = new JsonArray();
        if (isPhoto(v)) {
            for (JsonElement i : v.getAsJsonArray("images")) medias.add(media(url(i.getAsString()), "hd", "jpg", size(i.getAsString())));
        } else {
            medias.add(media(url(s(v, "sd")), "sd", "mp4", size(s(v, "sd"))));
            medias.add(media(url(s(v, "hd")), "hd", "mp4", size(s(v, "hd"))));
        }
        medias.add(media(url(s(mu, "file")), "128kbps", "mp3", size(s(mu, "file"))));
        JsonObject o = new JsonObject();
        o.addProperty("url", "https://www.tiktok.com/@" + s(v, "author") + "/video/" + s(v, "id"));
        o.addProperty("title", s(v, "title"));
        o.addProperty("thumbnail", url(s(v, "cover")));
        o.addProperty("duration", "00:" + (isPhoto(v) ? "00" : String.format("%02d", v.get("duration").getAsInt())));
        o.addProperty("source", "tiktok");
        o.add("sid", JsonNull.INSTANCE);
        o.add("medias", medias);
        return o;
    }

    private static JsonObject media(String url, String quality, String ext, long size) {
        JsonObject m = new JsonObject();
        m.addProperty("url", url);
        m.addProperty("quality", quality);
        m.addProperty("extension", ext);
        m.addProperty("size", size);
        return m;
    }

    private static JsonObject snapFail() {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", "Unable to get the media of this link");
        return o;
    }

    // ---- aweme feed and tokapi (VideoOriginalBean, TkParseBean7, TkVideoListBean3; Awe) ----

    private JsonObject image(String url, int w, int h) {
        JsonObject i = new JsonObject();
        i.addProperty("height", h);
        i.addProperty("width", w);
        i.addProperty("uri", url.substring(url.lastIndexOf('/') + 1));
        i.add("url_list", list(url));
        i.add("url_prefix", JsonNull.INSTANCE);
        return i;
    }

    private JsonObject playAddr(String file) {
        JsonObject p = new JsonObject();
        p.addProperty("data_size", size(file));
        p.add("url_list", list(url(file)));
        return p;
    }

    private JsonObject awe(JsonObject v) {
        JsonObject a = byKey("authors", "unique_id", s(v, "author"));
        JsonObject mu = byKey("music", "id", s(v, "music"));
        JsonObject o = new JsonObject();
        o.addProperty("aweme_id", s(v, "id"));
        o.addProperty("desc", s(v, "title"));
        JsonObject au = new JsonObject();
        au.addProperty("nickname", s(a, "nickname"));
        au.addProperty("unique_id", s(a, "unique_id"));
        JsonObject thumb = new JsonObject();
        thumb.add("url_list", list(url(s(a, "avatar"))));
        au.add("avatar_thumb", thumb);
        o.add("author", au);
        JsonObject m = new JsonObject();
        m.addProperty("title", s(mu, "title"));
        m.addProperty("author", s(mu, "author"));
        JsonObject pu = new JsonObject();
        pu.add("url_list", list(url(s(mu, "file"))));
        m.add("play_url", pu);
        JsonObject ct = new JsonObject();
        ct.add("url_list", list(url(s(mu, "cover"))));
        m.add("cover_thumb", ct);
        o.add("music", m);
        JsonObject st = new JsonObject();
        st.addProperty("play_count", v.get("play_count").getAsLong());
        o.add("statistics", st);
        JsonObject video = new JsonObject();
        JsonObject cover = new JsonObject();
        cover.add("url_list", list(url(s(v, "cover"))));
        video.add("cover", cover);
        video.addProperty("is_bytevc1", 0);
        JsonArray bitRate = new JsonArray();
        if (isPhoto(v)) {
            video.addProperty("duration", 0);
            JsonObject info = new JsonObject();
            JsonArray images = new JsonArray();
            for (JsonElement i : v.getAsJsonArray("images")) {
                JsonObject img = new JsonObject();
                img.add("bitrate_images", new JsonArray());
                img.add("display_image", image(url(i.getAsString()), 1080, 1440));
                images.add(img);
            }
            info.add("images", images);
            JsonObject pc = new JsonObject();
            String first = url(v.getAsJsonArray("images").get(0).getAsString());
            pc.add("bitrate_images", new JsonArray());
            for (String k : new String[]{"display_image", "owner_watermark_image", "thumbnail", "user_watermark_image"}) {
                pc.add(k, image(first, 1080, 1440));
            }
            info.add("image_post_cover", pc);
            info.addProperty("music_volume", 1.0);
            info.addProperty("post_extra", "");
            info.addProperty("title", s(v, "title"));
            o.add("image_post_info", info);
        } else {
            video.addProperty("duration", v.get("duration").getAsInt() * 1000);
            video.add("play_addr", playAddr(s(v, "sd")));
            JsonObject br = new JsonObject();
            br.addProperty("is_bytevc1", 0);
            br.add("play_addr", playAddr(s(v, "hd")));
            bitRate.add(br);
        }
        video.add("bit_rate", bitRate);
        o.add("video", video);
        return o;
    }

    /** The feed lists videos around the asked one; an unknown id gives a feed without it. */
    private void feed(HttpExchange ex, String awemeId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalog.getAsJsonArray("videos")) {
            JsonObject v = e.getAsJsonObject();
            if (s(v, "id").equals(awemeId)) list.add(awe(v));
        }
        if (list.isEmpty()) {
            for (JsonElement e : catalog.getAsJsonArray("videos")) list.add(awe(e.getAsJsonObject()));
        }
        JsonObject o = new JsonObject();
        o.addProperty("status_code", 0);
        o.add("aweme_list", list);
        json(ex, 200, o);
    }

    private void tokapiPost(HttpExchange ex, JsonObject v) throws IOException {
        JsonObject o = new JsonObject();
        o.addProperty("status_code", v == null ? 2053 : 0);
        o.addProperty("status_msg", v == null ? "This post isn't available" : "");
        if (v != null) o.add("aweme_detail", awe(v));
        JsonObject extra = new JsonObject();
        extra.add("fatal_item_ids", new JsonArray());
        extra.addProperty("logid", "standin" + System.nanoTime());
        extra.addProperty("now", System.currentTimeMillis());
        o.add("extra", extra);
        JsonObject logPb = new JsonObject();
        logPb.addProperty("impr_id", "standin" + System.nanoTime());
        o.add("log_pb", logPb);
        json(ex, 200, o);
    }

    /** offset is the index of the next item; max_cursor gives the next offset. */
    private void tokapiList(HttpExchange ex, Map<String, String> q) throws IOException {
        List<JsonObject> all = videosOf(q.getOrDefault("username", ""));
        JsonObject o = new JsonObject();
        if (all.isEmpty()) {
            o.addProperty("status_code", 2);
            o.addProperty("status_msg", "User doesn't exist");
            json(ex, 200, o);
            return;
        }
        int from = parseInt(q.get("offset"), 0), count = pageSize(q.get("count"));
        int to = Math.min(all.size(), from + count);
        JsonArray list = new JsonArray();
        for (JsonObject v : all.subList(Math.min(from, to), to)) list.add(awe(v));
        o.addProperty("status_code", 0);
        o.addProperty("status_msg", "");
        o.add("aweme_list", list);
        o.addProperty("has_more", to < all.size() ? 1 : 0);
        o.addProperty("max_cursor", to);
        o.addProperty("min_cursor", from);
        o.addProperty("has_locate_item", false);
        json(ex, 200, o);
    }

    // ---- share links and media ----

    /** A short link of a known video answers a redirect to its full address; others get 404. */
    private void shareLink(HttpExchange ex, String path) throws IOException {
        JsonObject v = findVideo(path);
        if (v == null) {
            text(ex, 404, "text/html", "<html><body>Couldn't find this page</body></html>");
        } else if (VIDEO_ID.matcher(path).find()) {
            text(ex, 200, "text/html", "<html><head><title>" + s(v, "title") + "</title></head></html>");
        } else {
            ex.getResponseHeaders().set("Location", "https://www.tiktok.com/@" + s(v, "author") + "/video/" + s(v, "id") + "?_r=1");
            ex.sendResponseHeaders(302, -1);
        }
    }

    private static byte[] solidJpeg() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0x3F51B5));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "jpg", out);
        return out.toByteArray();
    }

    /** Bytes of the catalog's size: an image is the solid JPEG and zeros after it; other media generated bytes led by the type's magic bytes. */
    private void media(HttpExchange ex, String name) throws IOException {
        long size = size(name);
        if (size <= 0) {
            text(ex, 404, "text/plain", "Not Found");
            return;
        }
        String type = name.endsWith(".mp4") ? "video/mp4" : name.endsWith(".mp3") ? "audio/mpeg" : "image/jpeg";
        byte[] head = name.endsWith(".mp4") ? new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'}
                : name.endsWith(".mp3") ? new byte[]{'I', 'D', '3', 3, 0} : jpeg;
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(size));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, size);
        byte[] buf = new byte[8192];
        try (OutputStream out = ex.getResponseBody()) {
            for (long done = 0; done < size; ) {
                int n = (int) Math.min(buf.length, size - done);
                // The body is generated rather than real media. Only the leading bytes form a real
                // header: the whole JPEG for images, or a short ftyp or ID3 prefix for mp4 and
                // mp3. The rest is zeros for images and a repeating (offset × 31) byte pattern
                // otherwise. A client that checks magic bytes and length accepts it, but the audio
                // and video are not playable content.
                for (int i = 0; i < n; i++) buf[i] = done + i < head.length ? head[(int) (done + i)] : head == jpeg ? 0 : (byte) ((done + i) * 31);
                out.write(buf, 0, n);
                done += n;
            }
        }
    }

    // ---- plumbing ----

    private static String header(HttpExchange ex, String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** A page holds what the client asks, at most the catalog's page_size. */
    private int pageSize(String count) {
        return Math.min(parseInt(count, 15), catalog.get("page_size").getAsInt());
    }

    private static int parseInt(String s, int def) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private void json(HttpExchange ex, int code, JsonObject body) throws IOException {
        text(ex, code, "application/json; charset=utf-8", gson.toJson(body));
    }

    private static void text(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
