/*
 * Stand-in for the Microsoft speech service the app falls back to when no device voice speaks a
 * language (/microsoft/speech/cognitiveservices/v1): it reads the SSML the app posts, speaks its
 * text with espeak-ng in the voice's language, and answers with the audio, as MP3 (through lame)
 * when X-Microsoft-OutputFormat asks for MP3, otherwise as WAV. A language espeak-ng has no voice
 * for answers 400, as the service answers an unknown voice.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class SpeechRoutes {

    private static final Pattern LANG = Pattern.compile("<voice[^>]*xml:lang=['\"]([^'\"]+)['\"]");

    private SpeechRoutes() {
    }

    static void register(HttpServer server) {
        server.createContext("/microsoft/speech/cognitiveservices/v1", exchange -> TranslationRoutes.respond(exchange, SpeechRoutes::speak));
    }

    private static void speak(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestHeaders().getFirst("Ocp-Apim-Subscription-Key");
        if (key == null || key.isEmpty()) {
            StandInServer.reply(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        String ssml = StandInServer.body(exchange);
        Matcher lang = LANG.matcher(ssml);
        if (!lang.find()) {
            StandInServer.reply(exchange, 400, "text/plain", "SSML without a voice language".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String text = ssml.replaceAll("<[^>]*>", " ").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&").trim();
        // files rather than pipes between the two programs, so a long text cannot fill a pipe
        File wav = File.createTempFile("speech", ".wav");
        File mp3 = new File(wav.getPath().replace(".wav", ".mp3"));
        try {
            boolean spoken = false;
            for (String voice : voices(lang.group(1))) {
                try {
                    StandInServer.run(text.getBytes(StandardCharsets.UTF_8), "espeak-ng", "-v", voice, "-w", wav.getPath());
                    spoken = true;
                    break;
                } catch (IOException e) {
                    // no such voice: try the next one
                }
            }
            if (!spoken) {
                StandInServer.reply(exchange, 400, "text/plain", ("No voice for " + lang.group(1)).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String format = exchange.getRequestHeaders().getFirst("X-Microsoft-OutputFormat");
            if (format != null && format.contains("mp3")) {
                StandInServer.run(null, "lame", "--quiet", wav.getPath(), mp3.getPath());
                StandInServer.reply(exchange, 200, "audio/mpeg", Files.readAllBytes(mp3.toPath()));
            } else {
                StandInServer.reply(exchange, 200, "audio/wav", Files.readAllBytes(wav.toPath()));
            }
        } finally {
            wav.delete();
            mp3.delete();
        }
    }

    /** espeak-ng's voices for a language tag, regional first: "pt-BR" is "pt-br", then "pt"; Chinese is Mandarin. */
    private static List<String> voices(String tag) {
        Locale locale = Locale.forLanguageTag(tag);
        String language = locale.getLanguage().equals("zh") ? "cmn" : locale.getLanguage();
        List<String> voices = new ArrayList<>();
        if (!locale.getCountry().isEmpty()) voices.add((language + "-" + locale.getCountry()).toLowerCase(Locale.ROOT));
        voices.add(language);
        return voices;
    }
}
