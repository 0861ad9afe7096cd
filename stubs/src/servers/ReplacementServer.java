// Stand-in for the ad platform's report server and the speed-test server: serves their paths on 127.0.0.1.
// Run alone: java stubs/src/servers/ReplacementServer.java [port] [download bytes]
package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ReplacementServer {
  /** What one request carried: its path and its form fields as sent. */
  public static class Report {
    public final String path;
    public final Map<String, String> fields;

    Report(String path, Map<String, String> fields) {
      this.path = path;
      this.fields = fields;
    }

    @Override
    public String toString() {
      return path + " " + fields;
    }
  }

  private final HttpServer server;
  private final int downloadSize;
  private final List<Report> reports = new ArrayList<>();

  public ReplacementServer(int port, int downloadSize) throws IOException {
    this.downloadSize = downloadSize;
    server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/ad_platform/client_report.php", this::report);
    server.createContext("/ad_platform/ad_client_report.php", this::report);
    server.createContext("/sign/login.php", this::login);
    server.createContext("/speedtest/random4000x4000.jpg", this::download);
    server.createContext("/speedtest/upload.php", this::upload);
    server.createContext("/reports", this::show);
  }

  public ReplacementServer start() {
    server.start();
    return this;
  }

  public void stop() {
    server.stop(0);
  }

  /** The base URL the app's settings point at. */
  public String url() {
    return "http://127.0.0.1:" + server.getAddress().getPort();
  }

  public synchronized List<Report> reports() {
    return new ArrayList<>(reports);
  }

  private synchronized Map<String, String> record(HttpExchange exchange) throws IOException {
    Map<String, String> fields = new LinkedHashMap<>();
    String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    for (String pair : body.split("&")) {
      if (pair.isEmpty()) continue;
      int eq = pair.indexOf('=');
      String key = eq < 0 ? pair : pair.substring(0, eq);
      String value = eq < 0 ? "" : pair.substring(eq + 1);
      fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
    }
    reports.add(new Report(exchange.getRequestURI().getPath(), fields));
    return fields;
  }

  private void report(HttpExchange exchange) throws IOException {
    record(exchange);
    answer(exchange, "{\"code\":0,\"msg\":\"ok\"}");
  }

  private void login(HttpExchange exchange) throws IOException {
    Map<String, String> fields = record(exchange);
    answer(exchange, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"aid\":\"" + fields.get("aid") + "\",\"openid\":\""
        + fields.get("openid") + "\",\"product\":\"" + fields.get("product") + "\"}}");
  }

  private void download(HttpExchange exchange) throws IOException {
    exchange.sendResponseHeaders(200, downloadSize);
    try (OutputStream out = exchange.getResponseBody()) {
      byte[] chunk = new byte[64 * 1024];
      for (int left = downloadSize; left > 0; left -= chunk.length) {
        out.write(chunk, 0, Math.min(left, chunk.length));
      }
    }
  }

  private void upload(HttpExchange exchange) throws IOException {
    long size = 0;
    try (InputStream in = exchange.getRequestBody()) {
      byte[] chunk = new byte[64 * 1024];
      for (int n; (n = in.read(chunk)) > 0; ) size += n;
    }
    synchronized (this) {
      reports.add(new Report("/speedtest/upload.php", Map.of("bytes", Long.toString(size))));
    }
    answer(exchange, "{\"code\":0,\"size\":" + size + "}");
  }

  private void show(HttpExchange exchange) throws IOException {
    StringBuilder text = new StringBuilder();
    for (Report report : reports()) text.append(report).append('\n');
    answer(exchange, text.toString());
  }

  private static void answer(HttpExchange exchange, String text) throws IOException {
    byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
    exchange.sendResponseHeaders(200, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 7701;
    int size = args.length > 1 ? Integer.parseInt(args[1]) : 8 * 1024 * 1024;
    ReplacementServer server = new ReplacementServer(port, size).start();
    System.out.println("Serving the report and speed-test paths on " + server.url());
  }
}
