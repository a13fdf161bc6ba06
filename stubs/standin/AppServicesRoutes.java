/*
 * Stand-in for the app's own service servers:
 * - the app-configuration server (AppConfigHelper) and the remote-config server (RemoteConfigHelper):
 *   they serve the data files beside this class, app_config.json (the limits and placeholder keys that
 *   AppConfig and Keys read; no real key) and remote_config.json; a test names a newer app version
 *   in the config with the system property standin.app_version;
 * - the analytics server (AnalyticsHelper): accepts each event and drops it;
 * - the subscription-details API behind BillingApiClient
 *   (GET /billing/applications/{package}/purchases/subscriptions/{id}/tokens/{token}): billing answers
 *   unpaid here, so the API knows no purchase and every token gets 404.
 */
package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class AppServicesRoutes {

    private AppServicesRoutes() {
    }

    static void register(HttpServer server) {
        serve(server, "/app-config/", "app_config.json");
        serve(server, "/remote-config/", "remote_config.json");
        server.createContext("/analytics/", exchange -> {
            StandInServer.body(exchange);
            StandInServer.reply(exchange, 204, "text/plain", new byte[0]);
        });
        server.createContext("/billing/", exchange -> StandInServer.replyJson(exchange, 404,
                "{\"error\":{\"code\":404,\"message\":\"No purchase is known for this token.\"}}"));
    }

    private static void serve(HttpServer server, String path, String dataFile) {
        server.createContext(path, exchange -> {
            if (!"GET".equals(exchange.getRequestMethod())) {
                StandInServer.replyJson(exchange, 405, "{\"error\":\"method not allowed\"}");
                return;
            }
            String json = new String(Files.readAllBytes(dataFile(dataFile).toPath()), StandardCharsets.UTF_8);
            String version = System.getProperty("standin.app_version");
            if (version != null) json = json.replaceAll("(\"app_version_\\w+\": )\\d+", "$1" + version);
            StandInServer.replyJson(exchange, 200, json);
        });
    }

    /** The data files live beside this source, in stubs/standin of the project. */
    private static File dataFile(String name) throws IOException {
        File file = new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/standin/" + name);
        if (!file.isFile()) throw new IOException("Missing stand-in data " + file);
        return file;
    }
}
