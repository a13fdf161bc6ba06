/*
 * Stand-in for the document-conversion web service (CloudConvert) that CloudConvertService calls at
 * R.string.server_cloud_convert: POST upload?filename=… (the file as the body) answers {"id":…};
 * POST convert?id=…&inputformat=…&outputformat=pdf converts the upload with
 * `libreoffice --headless --convert-to` (Debian's libreoffice-writer-nogui, installed by .ci/run);
 * GET download?id=… answers the converted file. Uploads live in a temporary folder for this JVM.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps each upload in its own folder, named by a random UUID, under a temporary root. A convert
 * request runs LibreOffice on that upload before it answers, one conversion at a time, and a
 * download returns the first file LibreOffice wrote into the upload's out folder.
 */
final class DocumentConversionRoutes {

    private static Path root;

    private DocumentConversionRoutes() {
    }

    static void register(HttpServer server) throws IOException {
        root = Files.createTempDirectory("standin-convert");
        server.createContext("/cloudconvert/upload", DocumentConversionRoutes::upload);
        server.createContext("/cloudconvert/convert", DocumentConversionRoutes::convert);
        server.createContext("/cloudconvert/download", DocumentConversionRoutes::download);
    }

    private static void upload(HttpExchange exchange) throws IOException {
        String name = new File(StandInServer.params(exchange.getRequestURI().getRawQuery()).getOrDefault("filename", "")).getName();
        if (name.isEmpty()) {
            StandInServer.replyJson(exchange, 400, "{\"error\":\"filename missing\"}");
            return;
        }
        String id = UUID.randomUUID().toString();
        Path dir = Files.createDirectories(root.resolve(id));
        Files.write(dir.resolve(name), exchange.getRequestBody().readAllBytes());
        StandInServer.replyJson(exchange, 200, "{\"id\":\"" + id + "\"}");
    }

    private static synchronized void convert(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange.getRequestURI().getRawQuery());
        Path input = input(params.get("id"));
        String format = params.getOrDefault("outputformat", "pdf");
        if (input == null || !format.matches("[a-z]+")) {
            StandInServer.replyJson(exchange, 404, "{\"error\":\"no such upload or format\"}");
            return;
        }
        Path out = Files.createDirectories(input.getParent().resolve("out"));
        try {
            StandInServer.run(null, "libreoffice", "-env:UserInstallation=" + root.resolve("profile").toUri(),
                    "--headless", "--convert-to", format, "--outdir", out.toString(), input.toString());
        } catch (IOException e) {
            StandInServer.replyJson(exchange, 422, "{\"error\":\"conversion failed\"}");
            return;
        }
        if (output(params.get("id")) == null) {
            StandInServer.replyJson(exchange, 422, "{\"error\":\"conversion gave no file\"}");
            return;
        }
        StandInServer.replyJson(exchange, 200, "{\"id\":\"" + params.get("id") + "\",\"status\":\"finished\"}");
    }

    private static void download(HttpExchange exchange) throws IOException {
        Path output = output(StandInServer.params(exchange.getRequestURI().getRawQuery()).get("id"));
        if (output == null) {
            StandInServer.replyJson(exchange, 404, "{\"error\":\"not converted\"}");
            return;
        }
        // Every download is labelled application/pdf, whatever output format the convert call
        // asked for.
        StandInServer.reply(exchange, 200, "application/pdf", Files.readAllBytes(output));
    }

    private static Path input(String id) throws IOException {
        return first(id, "");
    }

    private static Path output(String id) throws IOException {
        return first(id, "out");
    }

    /** The one file in the upload's folder (or its out/ folder); null for an unknown id. */
    private static Path first(String id, String sub) throws IOException {
        if (id == null || !id.matches("[0-9a-f-]{36}")) return null;
        Path dir = root.resolve(id).resolve(sub);
        if (!Files.isDirectory(dir)) return null;
        try (var files = Files.list(dir)) {
            return files.filter(Files::isRegularFile).findFirst().orElse(null);
        }
    }
}
