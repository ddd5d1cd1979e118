// A stand-in for the ad service, which is not rebuilt here. It listens on localhost, prints each
// request's method, path and decoded parameters on one line, and answers 200 with an empty body.
// Run it with: java stubs/AdServer.java [port]   (8080 by default)

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class AdServer {
  public static void main(String[] args) throws IOException {
    int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
    HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
    server.createContext("/", exchange -> {
      String query = exchange.getRequestURI().getRawQuery();
      List<String> parameters = new ArrayList<>();
      if (query != null) {
        for (String pair : query.split("&")) {
          parameters.add(URLDecoder.decode(pair, StandardCharsets.UTF_8));
        }
      }
      System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + parameters);
      exchange.sendResponseHeaders(200, -1);
      exchange.close();
    });
    server.start();
    System.out.println("Ad service stand-in listening on http://localhost:" + port + "/");
  }
}
