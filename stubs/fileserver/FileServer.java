/*
 * Stand-in for the internet hosts the app reaches (the addon download host and the connectivity
 * probe): a small local HTTP server, JDK only. The app is pointed at it as an HTTP proxy through
 * the JVM settings -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>, so requests arrive with an
 * absolute URI for any host name (e.g. "GET http://addons.example/files/x.mcpack HTTP/1.1");
 * only the URI's path is used.
 *
 *   /             200, a plain listing of the folder (the connectivity probe, http://www.google.com)
 *   /files/<name> the file <name> of the folder, with Content-Length
 *   anything else 404
 *
 * Every response closes its connection.
 *
 * It reads the request line itself over a plain ServerSocket: com.sun.net.httpserver answers 404
 * on its own to a proxy-style request for a bare host ("GET http://www.google.com HTTP/1.1", as
 * HttpURLConnection sends the probe), because that URI's path is empty and matches no context.
 *
 * Run: java stubs/fileserver/FileServer.java [port] [folder]
 * (defaults: port 8080, folder stubs/fileserver/files). Binds to 127.0.0.1 only.
 */

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;

public class FileServer {
    private static final String FILES_PREFIX = "/files/";

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path folder = Paths.get(args.length > 1 ? args[1] : "stubs/fileserver/files")
                .toAbsolutePath().normalize();

        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        System.out.println("FileServer on 127.0.0.1:" + port + " serving " + folder);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> serve(socket, folder)).start();
        }
    }

    private static void serve(Socket socket, Path folder) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String requestLine = in.readLine();
            // The headers are read and ignored.
            String header;
            do {
                header = in.readLine();
            } while (header != null && !header.isEmpty());

            OutputStream out = s.getOutputStream();
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length != 3) {
                send(out, false, 400, "Bad Request", "text/plain; charset=utf-8",
                        "Bad request\n".getBytes(StandardCharsets.UTF_8));
                return;
            }
            boolean head = parts[0].equals("HEAD");
            String path;
            try {
                path = new URI(parts[1]).getPath();
            } catch (URISyntaxException e) {
                path = null;
            }
            respond(out, head, path, folder);
        } catch (IOException e) {
            System.err.println("FileServer: " + e);
        }
    }

    private static void respond(OutputStream out, boolean head, String path, Path folder)
            throws IOException {
        if (path != null && (path.isEmpty() || path.equals("/"))) {
            String[] names = folder.toFile().list();
            if (names == null) {
                names = new String[0];
            }
            Arrays.sort(names);
            StringBuilder listing = new StringBuilder();
            for (String name : names) {
                listing.append(FILES_PREFIX).append(name).append('\n');
            }
            send(out, head, 200, "OK", "text/plain; charset=utf-8",
                    listing.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path != null && path.startsWith(FILES_PREFIX)) {
            Path file = folder.resolve(path.substring(FILES_PREFIX.length())).normalize();
            if (file.startsWith(folder) && Files.isRegularFile(file)) {
                send(out, head, 200, "OK", "application/octet-stream", Files.readAllBytes(file));
                return;
            }
        }
        send(out, head, 404, "Not Found", "text/plain; charset=utf-8",
                "Not found\n".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(OutputStream out, boolean head, int status, String reason,
            String type, byte[] body) throws IOException {
        String headers = "HTTP/1.1 " + status + " " + reason + "\r\n"
                + "Content-Type: " + type + "\r\n"
                + "Content-Length: " + body.length + "\r\n"
                + "Connection: close\r\n"
                + "\r\n";
        out.write(headers.getBytes(StandardCharsets.ISO_8859_1));
        if (!head) {
            out.write(body);
        }
        out.flush();
    }
}
