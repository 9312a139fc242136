package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the ad libraries' servers (com.melrenia.ads_library's house-ad config and ad list,
 * com.melrenia.rtb's config, OpenRTB bid endpoint and tracking URLs), on a free loopback port.
 * Every answer comes from ad_servers.json beside this file, with "{base}" replaced by this
 * server's base URL. start() points the libraries at it through the system properties
 * "melrenia.ads.host" and "melrenia.rtb.host". GETs under /track/ are recorded.
 *
 * POST /ads/config, /ads/list, /rtb/config: the JSON documents of those names.
 * POST /rtb/bid: a bid whose adm is the banner HTML, the native JSON or the VAST XML, after the
 * first impression's kind; 204 (no bid) when fill is off. /ads/list answers no ads then.
 * GET /img/*: a one-pixel PNG; /track/*: 200, empty.
 */
public final class AdServers {
  private final HttpServer server;
  private final Map<String, JsonElement> data;
  private final String base;
  private final List<String> tracked = Collections.synchronizedList(new ArrayList<>());
  private volatile boolean fill = true;
  private volatile boolean videoFill = true;

  private AdServers(String dataFile) throws IOException {
    String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    data = JsonParser.parseString(json.replace("{base}", base)).getAsJsonObject().asMap();
    server.createContext("/", this::handle);
    server.start();
  }

  /** Starts a server from stubs/standin/ad_servers.json (or the file in "standin.ads.data"). */
  public static AdServers start() throws IOException {
    AdServers s = new AdServers(System.getProperty("standin.ads.data", "stubs/standin/ad_servers.json"));
    System.setProperty("melrenia.ads.host", s.base);
    System.setProperty("melrenia.rtb.host", s.base);
    return s;
  }

  public String base() {
    return base;
  }

  /** Off: the bid endpoint answers no bid and the ad list is empty. */
  public void setFill(boolean fill) {
    this.fill = fill;
  }

  /** The VAST document the bid endpoint serves. */
  public String vastXml() {
    return data.get("vast_adm").getAsString();
  }

  /** Off: video impressions get no bid (an interstitial then falls back to native). */
  public void setVideoFill(boolean videoFill) {
    this.videoFill = videoFill;
  }

  /** The paths (with query) of the tracking GETs received so far. */
  public List<String> tracked() {
    synchronized (tracked) {
      return new ArrayList<>(tracked);
    }
  }

  public void stop() {
    server.stop(0);
    System.clearProperty("melrenia.ads.host");
    System.clearProperty("melrenia.rtb.host");
  }

  private void handle(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    byte[] body = ex.getRequestBody().readAllBytes();
    try {
      if (path.startsWith("/track/")) {
        tracked.add(ex.getRequestURI().toString());
        send(ex, 200, "text/plain", new byte[0]);
      } else if (path.startsWith("/img/")) {
        send(ex, 200, "image/png", Base64.getDecoder().decode(data.get("png_base64").getAsString()));
      } else if (path.equals("/ads/config") || path.equals("/rtb/config")) {
        send(ex, 200, "application/json", json(data.get(path.substring(1).replace('/', '_'))));
      } else if (path.equals("/ads/list")) {
        send(ex, 200, "application/json", json(fill ? data.get("ads_list") : JsonParser.parseString("{\"data\":[]}")));
      } else if (path.equals("/rtb/bid")) {
        bid(ex, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
      } else {
        send(ex, 404, "text/plain", new byte[0]);
      }
    } catch (RuntimeException e) {
      send(ex, 400, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
    }
  }

  private void bid(HttpExchange ex, JsonObject request) throws IOException {
    JsonObject imp = request.getAsJsonArray("imp").get(0).getAsJsonObject();
    if (!fill || (!videoFill && imp.has("video"))) {
      send(ex, 204, "application/json", new byte[0]);
      return;
    }
    String kind = imp.has("banner") ? "banner_adm" : imp.has("native") ? "native_adm" : "vast_adm";
    JsonElement adm = data.get(kind);
    JsonObject answer = data.get("rtb_bid").deepCopy().getAsJsonObject();
    answer.addProperty("id", request.get("id").getAsString());
    JsonObject bid = answer.getAsJsonArray("seatbid").get(0).getAsJsonObject()
        .getAsJsonArray("bid").get(0).getAsJsonObject();
    bid.addProperty("adm", adm.isJsonPrimitive() ? adm.getAsString() : adm.toString());
    send(ex, 200, "application/json", json(answer));
  }

  private static byte[] json(JsonElement e) {
    return e.toString().getBytes(StandardCharsets.UTF_8);
  }

  private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
    try (OutputStream out = ex.getResponseBody()) {
      out.write(body);
    }
  }
}
