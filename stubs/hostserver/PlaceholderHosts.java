/*
 * Stand-in server for the placeholder hosts the app names (updates.example, downloads.example,
 * plugins.example, tools.example). Not part of the app: the tests and the README's try command
 * start it. It answers GET https://<host>/<path> with the file <root>/<host>/<path> beside this
 * source (404 when there is none), using the test certificate in server.p12.
 *
 * The app's URLs stay as written; a setting points them here: the JVM is started with
 * -Dhttps.proxyHost=127.0.0.1 -Dhttps.proxyPort=18443 and a trust store holding the test
 * certificate (see the surefire argLine in pom.xml). This server is that proxy: each
 * CONNECT <host>:443 is tunnelled to its own HTTPS server.
 */
package hostserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class PlaceholderHosts implements Closeable {
    // The port the JVM setting https.proxyPort names.
    public static final int PROXY_PORT = Integer.getInteger("https.proxyPort", 18443);
    private static final char[] PASSWORD = "changeit".toCharArray();

    private final File root;
    private final ServerSocket proxy;
    private final HttpsServer https;

    /** Serves the files under root (one folder per host name) until close(). */
    public PlaceholderHosts(File root) throws Exception {
        this.root = root;
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(new File("stubs/hostserver/server.p12"))) {
            keyStore.load(in, PASSWORD);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, PASSWORD);
        // The first TLS provider: Conscrypt under Robolectric, the JDK's own elsewhere.
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(keyManagers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(sslContext));
        https.createContext("/", this::serve);
        https.start();
        proxy = new ServerSocket(PROXY_PORT, 50, InetAddress.getLoopbackAddress());
        daemon(this::acceptTunnels);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String host = exchange.getRequestHeaders().getFirst("Host");
        host = host == null ? "" : host.replaceAll(":\\d+$", "");
        File file = new File(new File(root, host), exchange.getRequestURI().getPath());
        boolean found = "GET".equals(exchange.getRequestMethod()) && file.isFile()
                && file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator);
        if (!found) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", file.getName().endsWith(".json") ? "application/json; charset=utf-8" : "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    private void acceptTunnels() {
        while (!proxy.isClosed()) {
            try {
                Socket client = proxy.accept();
                daemon(() -> tunnel(client));
            } catch (IOException closed) {
                return;
            }
        }
    }

    // Reads "CONNECT host:443 ..." and its headers, answers 200, then copies bytes both ways
    // between the client and the HTTPS server.
    private void tunnel(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString(StandardCharsets.ISO_8859_1).endsWith("\r\n\r\n")) {
                int b = in.read();
                if (b < 0) throw new IOException("closed");
                head.write(b);
            }
            OutputStream out = client.getOutputStream();
            if (!head.toString(StandardCharsets.ISO_8859_1).startsWith("CONNECT ")) {
                out.write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            Socket server = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort());
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            daemon(() -> copy(server, client));
            copy(client, server);
        } catch (IOException e) {
            closeQuietly(client);
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        closeQuietly(from);
        closeQuietly(to);
    }

    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable runnable) {
        Thread thread = new Thread(runnable, "placeholder-hosts");
        thread.setDaemon(true);
        thread.start();
    }

    @Override
    public void close() throws IOException {
        proxy.close();
        https.stop(0);
    }

    /** Try command: serves stubs/hostserver until the process ends. */
    public static void main(String[] args) throws Exception {
        new PlaceholderHosts(new File(args.length > 0 ? args[0] : "stubs/hostserver"));
        System.out.println("Placeholder hosts on proxy 127.0.0.1:" + PROXY_PORT);
        Thread.currentThread().join();
    }
}
