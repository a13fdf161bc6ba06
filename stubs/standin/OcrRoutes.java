/*
 * Stand-in for the OCR servers: Google Cloud Vision's images:annotate and Microsoft Computer Vision's
 * OCR endpoint. Both read the image with tesseract-ocr and its language data (Debian packages, installed
 * by .ci/run) and answer with the JSON fields the app reads. Object localisation, which tesseract does
 * not do, answers with no objects. Base URLs: google_vision_url and microsoft_vision_url in
 * res/values/servers.xml.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Runs tesseract on the posted image and shapes its word boxes into each service's JSON answer.
 * For Google this is a flat textAnnotations list with the whole text first; for Microsoft it is
 * regions of lines of words, grouped by tesseract's block and line numbers. Language hints pick
 * tesseract's language data, checked against the list tesseract reports, which is read once per
 * JVM.
 */
final class OcrRoutes {

    private static List<String> installed;

    private OcrRoutes() {
    }

    static void register(HttpServer server) {
        server.createContext("/vision/", exchange -> answer(exchange, OcrRoutes::annotate));
        server.createContext("/microsoft/vision/", exchange -> answer(exchange, OcrRoutes::microsoftOcr));
    }

    /** A route that fails answers 500 with the cause, as a server error. */
    private static void answer(HttpExchange exchange, TranslationRoutes.Route route) throws IOException {
        try {
            route.handle(exchange);
        } catch (Exception | Error e) {
            JsonObject answer = new JsonObject();
            answer.add("error", error(500, String.valueOf(e.getMessage())));
            StandInServer.replyJson(exchange, 500, answer.toString());
        }
    }

    /** POST {root}v1/images:annotate: TEXT_DETECTION and DOCUMENT_TEXT_DETECTION are read, other features find nothing. */
    private static void annotate(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("images:annotate")) {
            StandInServer.replyJson(exchange, 404, "{\"error\":{\"code\":404,\"message\":\"Not found\"}}");
            return;
        }
        JsonObject body = JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
        JsonArray responses = new JsonArray();
        for (JsonElement element : body.getAsJsonArray("requests")) {
            JsonObject request = element.getAsJsonObject();
            List<String> hints = new ArrayList<>();
            if (request.has("imageContext") && request.getAsJsonObject("imageContext").has("languageHints")) {
                for (JsonElement hint : request.getAsJsonObject("imageContext").getAsJsonArray("languageHints")) {
                    hints.add(hint.getAsString());
                }
            }
            String content = request.getAsJsonObject("image").get("content").getAsString();
            byte[] image = Base64.getUrlDecoder().decode(content.replace('+', '-').replace('/', '_').trim());
            JsonObject response = new JsonObject();
            for (JsonElement feature : request.getAsJsonArray("features")) {
                String type = feature.getAsJsonObject().get("type").getAsString();
                if (!type.equals("TEXT_DETECTION") && !type.equals("DOCUMENT_TEXT_DETECTION")) continue;
                String languages = tesseractLanguages(hints);
                if (languages == null) {
                    response.add("error", error(3, "Unsupported language hints: " + hints));
                    continue;
                }
                List<Word> words = read(image, languages);
                if (words.isEmpty()) continue;
                String text = text(words);
                JsonArray annotations = new JsonArray();
                JsonObject whole = new JsonObject();
                // Google reports the locale it detects, but this stub gives the first hint, or
                // "en" when there is none, whatever the text is.
                whole.addProperty("locale", hints.isEmpty() ? "en" : hints.get(0));
                whole.addProperty("description", text + "\n");
                whole.add("boundingPoly", polygon(union(words)));
                annotations.add(whole);
                for (Word word : words) {
                    JsonObject annotation = new JsonObject();
                    annotation.addProperty("description", word.text);
                    annotation.add("boundingPoly", polygon(word.box));
                    annotations.add(annotation);
                }
                response.add("textAnnotations", annotations);
                if (type.equals("DOCUMENT_TEXT_DETECTION")) {
                    JsonObject full = new JsonObject();
                    // Google's fullTextAnnotation also carries pages, blocks, paragraphs, words
                    // and symbols, but this stub sends only its text.
                    full.addProperty("text", text + "\n");
                    response.add("fullTextAnnotation", full);
                }
            }
            responses.add(response);
        }
        JsonObject answer = new JsonObject();
        answer.add("responses", responses);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    /** POST {root}/ocr?language=..&detectOrientation=..: the JPEG body read into regions, lines and words. */
    private static void microsoftOcr(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().endsWith("/ocr")) {
            StandInServer.replyJson(exchange, 404, "{\"code\":\"NotFound\",\"message\":\"Not found\"}");
            return;
        }
        String language = StandInServer.params(exchange.getRequestURI().getRawQuery()).getOrDefault("language", "unk");
        List<String> hints = language.equals("unk") ? new ArrayList<>() : Arrays.asList(language);
        String languages = tesseractLanguages(hints);
        if (languages == null) {
            StandInServer.replyJson(exchange, 400,
                    "{\"code\":\"NotSupportedLanguage\",\"message\":\"Specified language is not supported.\"}");
            return;
        }
        List<Word> words;
        try (InputStream in = exchange.getRequestBody()) {
            words = read(in.readAllBytes(), languages);
        }
        // tesseract's blocks are the regions; its (block, paragraph, line) the lines.
        Map<Integer, Map<String, List<Word>>> blocks = new LinkedHashMap<>();
        for (Word word : words) {
            blocks.computeIfAbsent(word.block, b -> new LinkedHashMap<>())
                    .computeIfAbsent(word.line, l -> new ArrayList<>()).add(word);
        }
        JsonArray regions = new JsonArray();
        for (Map<String, List<Word>> block : blocks.values()) {
            JsonArray lines = new JsonArray();
            List<Word> all = new ArrayList<>();
            for (List<Word> lineWords : block.values()) {
                JsonArray wordsJson = new JsonArray();
                for (Word word : lineWords) {
                    JsonObject w = new JsonObject();
                    w.addProperty("boundingBox", box(word.box));
                    w.addProperty("text", word.text);
                    wordsJson.add(w);
                }
                JsonObject line = new JsonObject();
                line.addProperty("boundingBox", box(union(lineWords)));
                line.add("words", wordsJson);
                lines.add(line);
                all.addAll(lineWords);
            }
            JsonObject region = new JsonObject();
            region.addProperty("boundingBox", box(union(all)));
            region.add("lines", lines);
            regions.add(region);
        }
        JsonObject answer = new JsonObject();
        // Microsoft reports the language, text angle and orientation it detects, but this stub
        // gives the language that was asked for, or "en" for unk, and always angle 0 and "Up", so
        // detectOrientation has no effect.
        answer.addProperty("language", hints.isEmpty() ? "en" : language);
        answer.addProperty("textAngle", 0.0);
        answer.addProperty("orientation", "Up");
        answer.add("regions", regions);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static final class Word {
        int block;
        String line;
        int[] box;
        String text;
    }

    /** The words tesseract finds, in reading order, from its TSV output. */
    private static List<Word> read(byte[] image, String languages) throws IOException {
        String tsv = new String(StandInServer.run(image, "tesseract", "stdin", "stdout", "-l", languages, "tsv"),
                StandardCharsets.UTF_8);
        List<Word> words = new ArrayList<>();
        for (String row : tsv.split("\n")) {
            String[] cells = row.split("\t", -1);
            if (cells.length < 12 || !cells[0].equals("5") || cells[11].trim().isEmpty()) continue;
            Word word = new Word();
            word.block = Integer.parseInt(cells[2]);
            word.line = cells[2] + "." + cells[3] + "." + cells[4];
            word.box = new int[]{Integer.parseInt(cells[6]), Integer.parseInt(cells[7]),
                    Integer.parseInt(cells[8]), Integer.parseInt(cells[9])};
            word.text = cells[11].trim();
            words.add(word);
        }
        return words;
    }

    /** Words joined by spaces, lines by newlines. */
    private static String text(List<Word> words) {
        StringBuilder text = new StringBuilder();
        String line = null;
        for (Word word : words) {
            if (line != null) text.append(word.line.equals(line) ? " " : "\n");
            text.append(word.text);
            line = word.line;
        }
        return text.toString();
    }

    /** tesseract's "-l" value for the hinted languages ("eng" for none), or null when none has its data here. */
    private static String tesseractLanguages(List<String> hints) throws IOException {
        if (hints.isEmpty()) return "eng";
        List<String> languages = new ArrayList<>();
        for (String hint : hints) {
            String code;
            try {
                code = new Locale(hint.split("[-_]")[0]).getISO3Language();
            } catch (java.util.MissingResourceException e) {
                continue;
            }
            if (installed().contains(code) && !languages.contains(code)) languages.add(code);
        }
        return languages.isEmpty() ? null : String.join("+", languages);
    }

    private static synchronized List<String> installed() throws IOException {
        if (installed == null) {
            String list = new String(StandInServer.run(null, "tesseract", "--list-langs"), StandardCharsets.UTF_8);
            installed = new ArrayList<>(Arrays.asList(list.trim().split("\\s+")));
        }
        return installed;
    }

    private static int[] union(List<Word> words) {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = 0, bottom = 0;
        for (Word word : words) {
            left = Math.min(left, word.box[0]);
            top = Math.min(top, word.box[1]);
            right = Math.max(right, word.box[0] + word.box[2]);
            bottom = Math.max(bottom, word.box[1] + word.box[3]);
        }
        return new int[]{left, top, right - left, bottom - top};
    }

    private static JsonObject polygon(int[] box) {
        JsonArray vertices = new JsonArray();
        int[][] corners = {{box[0], box[1]}, {box[0] + box[2], box[1]},
                {box[0] + box[2], box[1] + box[3]}, {box[0], box[1] + box[3]}};
        for (int[] corner : corners) {
            JsonObject vertex = new JsonObject();
            vertex.addProperty("x", corner[0]);
            vertex.addProperty("y", corner[1]);
            vertices.add(vertex);
        }
        JsonObject polygon = new JsonObject();
        polygon.add("vertices", vertices);
        return polygon;
    }

    private static String box(int[] box) {
        return box[0] + "," + box[1] + "," + box[2] + "," + box[3];
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        return error;
    }
}
