/*
 * Stand-in for the synonym services: WordsAPI (/wordsapi/words/{word}/synonyms, English) and the
 * Priridex API (/priridex/synonyms?word=&language=). Synonyms come from WordNet (the wordnet
 * package's wn): the other words of each sense of the word. For another language the Priridex route
 * goes through English with apertium, when both pairs are installed; with none it answers an empty
 * list.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class SynonymRoutes {

    private static final String WORDS = "/wordsapi/words/";

    private SynonymRoutes() {
    }

    static void register(HttpServer server) {
        server.createContext(WORDS, exchange -> TranslationRoutes.respond(exchange, SynonymRoutes::wordsApi));
        server.createContext("/priridex/synonyms", exchange -> TranslationRoutes.respond(exchange, SynonymRoutes::priridex));
    }

    private static void wordsApi(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath().substring(WORDS.length());
        String word = URLDecoder.decode(path.replaceAll("/synonyms$", ""), StandardCharsets.UTF_8);
        List<String> synonyms = wordNet(word);
        JsonObject answer = new JsonObject();
        if (synonyms == null) {
            answer.addProperty("success", false);
            answer.addProperty("message", "word not found");
            StandInServer.replyJson(exchange, 404, answer.toString());
            return;
        }
        answer.addProperty("word", word);
        answer.add("synonyms", array(synonyms));
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void priridex(HttpExchange exchange) throws IOException {
        Map<String, String> params = StandInServer.params(exchange.getRequestURI().getRawQuery());
        String word = params.getOrDefault("word", "").trim();
        String language = params.getOrDefault("language", "en");
        List<String> synonyms;
        if (Locale.forLanguageTag(language.replace('_', '-')).getLanguage().equals("en")) {
            synonyms = wordNet(word);
        } else {
            synonyms = throughEnglish(word, language);
        }
        JsonObject answer = new JsonObject();
        answer.add("synonyms", array(synonyms == null ? new ArrayList<>() : synonyms));
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static List<String> throughEnglish(String word, String language) throws IOException {
        String toEnglish = TranslationRoutes.mode(language, "en");
        String fromEnglish = TranslationRoutes.mode("en", language);
        if (toEnglish == null || fromEnglish == null) return null;
        String english = TranslationRoutes.apertium(toEnglish, word, false);
        if (english.contains("*")) return null;
        List<String> englishSynonyms = wordNet(english);
        if (englishSynonyms == null || englishSynonyms.isEmpty()) return null;
        Set<String> synonyms = new LinkedHashSet<>();
        // one synonym a paragraph, so apertium translates each on its own
        for (String back : TranslationRoutes.apertium(fromEnglish, String.join("\n\n", englishSynonyms), false).split("\n")) {
            back = back.trim().toLowerCase(Locale.ROOT);
            if (!back.isEmpty() && !back.contains("*") && !back.equals(word.toLowerCase(Locale.ROOT))) synonyms.add(back);
        }
        return new ArrayList<>(synonyms);
    }

    /** The synonyms of every sense of word, or null when WordNet does not know it. */
    static List<String> wordNet(String word) throws IOException {
        Process process = new ProcessBuilder("wn", word.toLowerCase(Locale.ROOT), "-synsn", "-synsv", "-synsa", "-synsr")
                .redirectError(ProcessBuilder.Redirect.DISCARD).start();
        process.getOutputStream().close();
        String out = read(process.getInputStream());
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        if (!out.contains("Sense ")) return null;
        Set<String> synonyms = new LinkedHashSet<>();
        String[] lines = out.split("\n");
        for (int i = 0; i + 1 < lines.length; i++) {
            if (!lines[i].startsWith("Sense ")) continue;
            for (String synonym : lines[i + 1].split(",")) {
                synonym = synonym.replaceAll("\\(.*?\\)", "").trim();
                if (!synonym.isEmpty() && !synonym.equalsIgnoreCase(word)) synonyms.add(synonym);
            }
        }
        return new ArrayList<>(synonyms);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    private static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }
}
