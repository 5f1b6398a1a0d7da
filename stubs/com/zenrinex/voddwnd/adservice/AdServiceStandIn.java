// STAND-IN for the ad-config service (https://adservice.example/, not reachable and not rebuilt here):
// a small local HTTP server on 127.0.0.1 that answers the two requests the splash screen sends.
package com.zenrinex.voddwnd.adservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * openadservice/config.php answers {"success":1,"data":[records]} for a package named in the data
 * file, else {"success":0,"data":[]}; prank_adservice/updatedownloadcount.php counts the calls for
 * a package and answers {"success":1,"count":n}. The package comes as the form field or query
 * parameter "packagename". "{service}" in the data file stands for this server's own address.
 */
public class AdServiceStandIn {
    public static final File DATA = new File("stubs/com/zenrinex/voddwnd/adservice/records.json");

    /** Package name -> array of config records, as read from the data file (tests may edit it). */
    public final JsonObject records;
    private final Map<String, Integer> downloads = new HashMap<>();
    private HttpServer server;

    public AdServiceStandIn() throws IOException {
        this(DATA);
    }

    public AdServiceStandIn(File data) throws IOException {
        records = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts on a free port of 127.0.0.1 and returns the service address (ends with "/"). */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/openadservice/config.php", exchange -> answer(exchange, config(packageName(exchange))));
        server.createContext("/prank_adservice/updatedownloadcount.php", exchange -> answer(exchange, countDownload(packageName(exchange))));
        server.start();
        return address();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String address() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int downloads(String packageName) {
        return downloads.getOrDefault(packageName, 0);
    }

    private String config(String packageName) {
        JsonElement data = packageName == null ? null : records.get(packageName);
        JsonObject answer = new JsonObject();
        answer.addProperty("success", data == null ? 0 : 1);
        answer.add("data", data == null ? new JsonArray() : data);
        return answer.toString().replace("{service}", address());
    }

    private synchronized String countDownload(String packageName) {
        JsonObject answer = new JsonObject();
        if (packageName == null || !records.has(packageName)) {
            answer.addProperty("success", 0);
        } else {
            downloads.merge(packageName, 1, Integer::sum);
            answer.addProperty("success", 1);
            answer.addProperty("count", downloads.get(packageName));
        }
        return answer.toString();
    }

    private static String packageName(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = exchange.getRequestURI().getRawQuery();
        for (String fields : new String[]{body, query == null ? "" : query}) {
            for (String field : fields.split("&")) {
                String[] pair = field.split("=", 2);
                if (pair.length == 2 && URLDecoder.decode(pair[0], "UTF-8").equals("packagename")) {
                    return URLDecoder.decode(pair[1], "UTF-8");
                }
            }
        }
        return null;
    }

    private static void answer(HttpExchange exchange, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stand-in until the process is stopped; prints its address. */
    public static void main(String[] args) throws IOException {
        System.out.println("ad-config stand-in at " + new AdServiceStandIn().start());
    }
}
