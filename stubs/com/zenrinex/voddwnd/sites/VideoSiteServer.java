// Stand-in for the video sites (not the real sites): a local HTTP server that makes their pages and serves sample media.
package com.zenrinex.voddwnd.sites;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN for the video sites (Moj, Josh, Likee, Instagram, Facebook, Snack, ...), which cannot
 * be reached here. A local HTTP server on 127.0.0.1 and a free port:
 * GET /media/NAME serves the bytes of NAME from the media folder (stubs/media) with a
 * Content-Length; any other GET path serves an HTML page made from that path which carries the
 * video link in each form the downloader screens read: a "window.data = {...};" script with
 * video_url, an og:video meta, and a script#videoObject with contentUrl beside a
 * script#__NEXT_DATA__. The link points back at this server: /media/ plus the path's last
 * segment plus ".mp4", so /mojapp.in/v/clip1 links to /media/clip1.mp4.
 */
public class VideoSiteServer {

    private final File mediaDir;
    private HttpServer server;
    private ExecutorService executor;

    public VideoSiteServer(File mediaDir) {
        this.mediaDir = mediaDir;
    }

    /** Serves the sample files under stubs/media, relative to the working directory. */
    public VideoSiteServer() {
        this(new File("stubs/media"));
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    String path = exchange.getRequestURI().getPath();
                    if (path.startsWith("/media/")) {
                        File file = new File(mediaDir, path.substring("/media/".length()));
                        if (file.isFile() && file.getParentFile().equals(mediaDir)) {
                            send(exchange, 200, "video/mp4", Files.readAllBytes(file.toPath()));
                        } else {
                            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                        }
                    } else {
                        send(exchange, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
                    }
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The loopback link of a path on this server, e.g. url("mojapp.in/v/clip1"). */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + "/" + path;
    }

    private String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        String video = url("media/" + name + ".mp4");
        return "<html><head><title>" + name + "</title>\n"
                + "<meta property=\"og:video\" content=\"" + video + "\">\n"
                + "<script>window.data = {\"video_url\":\"" + video + "\"};</script>\n"
                + "<script id=\"videoObject\" type=\"application/ld+json\">{\"contentUrl\":\"" + video + "\"}</script>\n"
                + "<script id=\"__NEXT_DATA__\" type=\"application/json\">{\"page\":\"" + path + "\"}</script>\n"
                + "</head><body></body></html>\n";
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
