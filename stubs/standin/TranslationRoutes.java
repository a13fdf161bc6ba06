/*
 * Stand-in for the translation services the app's helper library calls: Cloud Translation v2
 * (/google/language/translate/v2), Microsoft Translator v3 (/microsoft/translator/translate), Papago
 * (/naver/v1/papago/n2mt) and the Priridex API (/priridex/translate). Each answers in its service's
 * JSON, translating with apertium and the language pairs Debian installs (.ci/run); a pair with no
 * installed apertium mode answers with the service's error for it. A missing source language is
 * detected as the installed source language that apertium knows most words of. Keys are required
 * as each service requires them, but any key is accepted.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;

final class TranslationRoutes {

    private static final File MODES = new File("/usr/share/apertium/modes");

    private TranslationRoutes() {
    }

    static void register(HttpServer server) {
        server.createContext("/google/language/translate/v2", exchange -> respond(exchange, TranslationRoutes::google));
        server.createContext("/microsoft/translator/translate", exchange -> respond(exchange, TranslationRoutes::microsoft));
        server.createContext("/naver/v1/papago/n2mt", exchange -> respond(exchange, TranslationRoutes::naver));
        server.createContext("/priridex/translate", exchange -> respond(exchange, TranslationRoutes::priridex));
    }

    interface Route {
        void handle(HttpExchange exchange) throws IOException;
    }

    static void respond(HttpExchange exchange, Route route) throws IOException {
        try {
            route.handle(exchange);
        } catch (IOException | RuntimeException e) {
            JsonObject error = new JsonObject();
            error.addProperty("error", String.valueOf(e.getMessage()));
            StandInServer.replyJson(exchange, 500, error.toString());
        }
    }

    // ---- the services

    private static void google(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange.getRequestURI().getRawQuery());
        StandInServer.params(StandInServer.body(exchange)).forEach(params::putIfAbsent);
        String key = params.get("key");
        if (key == null || key.isEmpty()) {
            googleError(exchange, 403, "The request is missing a valid API key.", "PERMISSION_DENIED");
            return;
        }
        String source = params.get("source");
        String target = params.get("target");
        Result result = translate(source, target, params.getOrDefault("q", ""));
        if (result == null) {
            googleError(exchange, 400, "Bad language pair: " + (source == null ? "" : source) + "|" + target, "INVALID_ARGUMENT");
            return;
        }
        JsonObject translation = new JsonObject();
        translation.addProperty("translatedText", result.text);
        if (source == null) translation.addProperty("detectedSourceLanguage", result.from);
        JsonArray translations = new JsonArray();
        translations.add(translation);
        JsonObject data = new JsonObject();
        data.add("translations", translations);
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void googleError(HttpExchange exchange, int code, String message, String status) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        error.addProperty("status", status);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        StandInServer.replyJson(exchange, code, answer.toString());
    }

    private static void microsoft(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
        if (key == null || key.isEmpty()) {
            microsoftError(exchange, 401, 401000, "The request is not authorized because credentials are missing or invalid.");
            return;
        }
        Map<String, String> params = StandInServer.params(exchange.getRequestURI().getRawQuery());
        String from = params.get("from");
        String to = params.get("to");
        JsonArray answer = new JsonArray();
        for (JsonElement item : JsonParser.parseString(StandInServer.body(exchange)).getAsJsonArray()) {
            Result result = translate(from, to, item.getAsJsonObject().get("Text").getAsString());
            if (result == null) {
                boolean targetServed = servesTarget(to);
                microsoftError(exchange, 400, targetServed ? 400035 : 400036,
                        targetServed ? "The source language is not valid." : "The target language is not valid.");
                return;
            }
            JsonObject translation = new JsonObject();
            translation.addProperty("text", result.text);
            translation.addProperty("to", to);
            JsonArray translations = new JsonArray();
            translations.add(translation);
            JsonObject entry = new JsonObject();
            if (from == null) {
                JsonObject detected = new JsonObject();
                detected.addProperty("language", result.from);
                detected.addProperty("score", 1.0);
                entry.add("detectedLanguage", detected);
            }
            entry.add("translations", translations);
            answer.add(entry);
        }
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void microsoftError(HttpExchange exchange, int status, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject answer = new JsonObject();
        answer.add("error", error);
        StandInServer.replyJson(exchange, status, answer.toString());
    }

    private static void naver(HttpExchange exchange) throws IOException {
        String id = exchange.getRequestHeaders().getFirst("X-Naver-Client-Id");
        String secret = exchange.getRequestHeaders().getFirst("X-Naver-Client-Secret");
        if (id == null || id.isEmpty() || secret == null || secret.isEmpty()) {
            naverError(exchange, 401, "024", "Authentication failed");
            return;
        }
        Map<String, String> params = StandInServer.params(StandInServer.body(exchange));
        String source = params.get("source");
        String target = params.get("target");
        Result result = translate(source, target, params.getOrDefault("text", ""));
        if (result == null) {
            naverError(exchange, 400, "N2MT09", "Unsupported language pair: " + source + " -> " + target);
            return;
        }
        JsonObject inner = new JsonObject();
        inner.addProperty("srcLangType", source);
        inner.addProperty("tarLangType", target);
        inner.addProperty("translatedText", result.text);
        JsonObject message = new JsonObject();
        message.addProperty("@type", "response");
        message.add("result", inner);
        JsonObject answer = new JsonObject();
        answer.add("message", message);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void naverError(HttpExchange exchange, int status, String code, String message) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("errorMessage", message);
        answer.addProperty("errorCode", code);
        StandInServer.replyJson(exchange, status, answer.toString());
    }

    private static void priridex(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("X-Client-Key");
        JsonObject answer = new JsonObject();
        if (key == null || key.isEmpty()) {
            answer.addProperty("error", "Missing client key");
            StandInServer.replyJson(exchange, 401, answer.toString());
            return;
        }
        JsonObject request = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
        String from = request.has("from") ? request.get("from").getAsString() : null;
        String to = request.get("to").getAsString();
        String text = request.get("text").getAsString();
        Result result = translate(from, to, text);
        if (result == null) {
            answer.addProperty("error", "Unsupported language pair: " + from + " -> " + to);
            StandInServer.replyJson(exchange, 400, answer.toString());
            return;
        }
        answer.addProperty("from", from);
        answer.addProperty("to", to);
        answer.addProperty("text", text);
        answer.addProperty("translation", result.text);
        if (from == null) answer.addProperty("detected", result.from);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    // ---- apertium

    static final class Result {
        final String from;
        final String text;

        Result(String from, String text) {
            this.from = from;
            this.text = text;
        }
    }

    /** The translation, or null when no installed pair serves it; from null: detect it first. */
    static Result translate(String from, String to, String text) throws IOException {
        if (to == null) return null;
        if (from == null) {
            from = detect(text);
            if (from == null) return null;
        }
        if (locale(from).getLanguage().equals(locale(to).getLanguage())) return new Result(from, text);
        String mode = mode(from, to);
        if (mode == null) return null;
        return new Result(from, apertium(mode, text, true));
    }

    static String apertium(String mode, String text, boolean unmarked) throws IOException {
        byte[] out = unmarked
                ? StandInServer.run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-u", "-f", "txt", mode)
                : StandInServer.run(text.getBytes(StandardCharsets.UTF_8), "apertium", "-f", "txt", mode);
        return new String(out, StandardCharsets.UTF_8).replaceAll("\\s+$", "");
    }

    private static Locale locale(String code) {
        return Locale.forLanguageTag(code.replace('_', '-'));
    }

    /** The names apertium may give a language: "pt_BR" (targets only), "pt", "por". */
    private static List<String> names(String code, boolean withRegion) {
        Locale locale = locale(code);
        List<String> names = new ArrayList<>();
        String iso3;
        try {
            iso3 = locale.getISO3Language();
        } catch (MissingResourceException e) {
            iso3 = locale.getLanguage();
        }
        if (withRegion && !locale.getCountry().isEmpty()) {
            names.add(locale.getLanguage() + "_" + locale.getCountry());
            names.add(iso3 + "_" + locale.getCountry());
        }
        names.add(locale.getLanguage());
        names.add(iso3);
        return names;
    }

    /** The installed apertium mode from → to, or null. */
    static String mode(String from, String to) {
        for (String a : names(from, false)) {
            for (String b : names(to, true)) {
                if (new File(MODES, a + "-" + b + ".mode").isFile()) return a + "-" + b;
            }
        }
        return null;
    }

    /** Installed pairs as {source, target} names. */
    private static List<String[]> pairs() {
        List<String[]> pairs = new ArrayList<>();
        String[] files = MODES.list();
        if (files == null) return pairs;
        for (String file : files) {
            String[] parts = file.replace(".mode", "").split("-");
            if (file.endsWith(".mode") && parts.length == 2) pairs.add(parts);
        }
        return pairs;
    }

    private static boolean servesTarget(String to) {
        List<String> names = names(to, true);
        for (String[] pair : pairs()) {
            if (names.contains(pair[1])) return true;
        }
        return false;
    }

    /** The two-letter code of the installed source language that leaves fewest words unknown, or null. */
    static String detect(String text) throws IOException {
        Set<String> tried = new LinkedHashSet<>();
        String best = null;
        double bestUnknown = 0.5;
        for (String[] pair : pairs()) {
            String language = twoLetter(pair[0]);
            if (!tried.add(language)) continue;
            String output = apertium(pair[0] + "-" + pair[1], text, false);
            if (output.isEmpty()) continue;
            String[] words = output.split("\\s+");
            int unknown = 0;
            for (String word : words) {
                if (word.startsWith("*")) unknown++;
            }
            double share = (double) unknown / words.length;
            if (share < bestUnknown) {
                best = language;
                bestUnknown = share;
            }
        }
        return best;
    }

    private static String twoLetter(String name) {
        if (name.length() != 3) return name;
        for (String language : Locale.getISOLanguages()) {
            if (new Locale(language).getISO3Language().equals(name)) return language;
        }
        return name;
    }
}
