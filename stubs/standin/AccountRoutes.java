/*
 * Stand-in for the TranslateTo account service behind Translate Connect's Retrofit client
 * (com.zenvafen.translateconnect.core.net.service.TranslateToWebService), under /translateto/:
 * sign up, log in, password recovery and change, profile (read and update, with an avatar), search
 * users by name and by id, conversation coins, and chat creation. A plain in-memory account store for this process; a
 * sign-in service is not rebuilt. Requests are signed with "Authorization: Bearer <token>".
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountRoutes {

    private static final String BASE = "/translateto/";
    /** The balance a new account starts with. */
    private static final long NEW_ACCOUNT_COINS = 10;
    private static final long TOKEN_LIFETIME_SECONDS = 30L * 24 * 60 * 60;

    private static final Map<String, Account> ACCOUNTS = new LinkedHashMap<>();
    private static final Map<String, Token> TOKENS = new HashMap<>();
    private static final Map<String, Account> CHATS = new HashMap<>();
    private static long nextId = 1;

    private static final class Account {
        long id;
        String name;
        String lastName;
        String email;
        String password;
        long coin = NEW_ACCOUNT_COINS;
        long lastRefill = System.currentTimeMillis();
        byte[] avatar;
        String avatarType;
        String avatarUrl;
    }

    private static final class Token {
        final Account account;
        final long expiresAt;

        Token(Account account) {
            this.account = account;
            this.expiresAt = System.currentTimeMillis() + TOKEN_LIFETIME_SECONDS * 1000;
        }
    }

    private AccountRoutes() {
    }

    static void register(HttpServer server) {
        server.createContext(BASE, AccountRoutes::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath().substring(BASE.length());
        try {
            synchronized (AccountRoutes.class) {
                if (route.equals("POST signup")) {
                    signUp(exchange);
                } else if (route.equals("POST login")) {
                    logIn(exchange);
                } else if (route.equals("POST password/recovery")) {
                    recoverPassword(exchange);
                } else if (route.startsWith("GET avatars/")) {
                    avatar(exchange, route.substring("GET avatars/".length()));
                } else {
                    Account me = signedIn(exchange);
                    if (me == null) {
                        error(exchange, 401, "The session is not valid; log in again");
                    } else if (route.equals("GET profile")) {
                        JsonObject answer = status("success");
                        answer.add("data", profile(me));
                        StandInServer.replyJson(exchange, 200, answer.toString());
                    } else if (route.equals("GET me")) {
                        StandInServer.replyJson(exchange, 200, profile(me).toString());
                    } else if (route.equals("POST password/change")) {
                        changePassword(exchange, me);
                    } else if (route.equals("POST profile")) {
                        updateProfile(exchange, me);
                    } else if (route.equals("POST users/search")) {
                        search(exchange, me);
                    } else if (route.equals("POST users/search_by_id")) {
                        searchById(exchange);
                    } else if (route.equals("POST coins/consume")) {
                        consumeCoin(exchange, me);
                    } else if (route.equals("POST chats")) {
                        createChat(exchange, me);
                    } else if (route.equals("POST chats/talk")) {
                        String chatId = string(json(exchange), "chat_id");
                        StandInServer.replyJson(exchange, 200, (CHATS.containsKey(chatId)
                                ? status("success") : failure("There is no chat " + chatId)).toString());
                    } else {
                        error(exchange, 404, "No route " + route);
                    }
                }
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request: " + e.getMessage());
        }
    }

    private static void signUp(HttpExchange exchange) throws IOException {
        JsonObject body = json(exchange);
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            error(exchange, 400, "The email and the password are required");
            return;
        }
        if (ACCOUNTS.containsKey(email.toLowerCase(Locale.ROOT))) {
            error(exchange, 409, "The email " + email + " is already registered");
            return;
        }
        Account account = new Account();
        account.id = nextId++;
        account.name = string(body, "name");
        account.lastName = string(body, "last_name");
        account.email = email;
        account.password = password;
        ACCOUNTS.put(email.toLowerCase(Locale.ROOT), account);

        JsonObject credentials = new JsonObject();
        credentials.addProperty("samsung_id", String.valueOf(account.id));
        credentials.addProperty("access_token", newToken(account));
        credentials.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        credentials.addProperty("refresh_token", UUID.randomUUID().toString());
        JsonObject user = new JsonObject();
        user.addProperty("email", email);
        JsonObject answer = new JsonObject();
        answer.add("credentials", credentials);
        answer.add("user", user);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void logIn(HttpExchange exchange) throws IOException {
        JsonObject body = json(exchange);
        String email = string(body, "email");
        Account account = email == null ? null : ACCOUNTS.get(email.toLowerCase(Locale.ROOT));
        if (account == null) {
            error(exchange, 404, "There is no account for " + email);
        } else if (!account.password.equals(string(body, "password"))) {
            error(exchange, 401, "The password is not correct");
        } else {
            JsonObject answer = status("success");
            answer.addProperty("token", newToken(account));
            StandInServer.replyJson(exchange, 200, answer.toString());
        }
    }

    /**
     * Knows whether the email has an account; no mail is sent from here, so the answer says where the
     * recovery would go.
     */
    private static void recoverPassword(HttpExchange exchange) throws IOException {
        String email = string(json(exchange), "email");
        if (email == null || !ACCOUNTS.containsKey(email.toLowerCase(Locale.ROOT))) {
            error(exchange, 404, "There is no account for " + email);
            return;
        }
        JsonObject answer = status("success");
        answer.addProperty("message", "The password recovery was sent to " + email);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    /** Sets the signed-in account's password, ends its sessions and answers with a new token. */
    private static void changePassword(HttpExchange exchange, Account me) throws IOException {
        JsonObject body = json(exchange);
        String password = string(body, "password");
        if (!me.email.equalsIgnoreCase(String.valueOf(string(body, "email")))) {
            error(exchange, 403, "The email is not the signed-in account's");
        } else if (password == null || password.isEmpty() || !password.equals(string(body, "password_confirmation"))) {
            error(exchange, 400, "The password and its confirmation do not match");
        } else {
            me.password = password;
            TOKENS.values().removeIf(token -> token.account == me);
            JsonObject answer = status("success");
            answer.addProperty("token", newToken(me));
            StandInServer.replyJson(exchange, 200, answer.toString());
        }
    }

    /** Multipart text parts "name" and "last_name", and an optional file part "avatar". */
    private static void updateProfile(HttpExchange exchange, Account me) throws IOException {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(
                String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type")));
        if (!boundary.find()) {
            error(exchange, 400, "A multipart body is required");
            return;
        }
        // ISO-8859-1 maps each byte to one char, so file parts come back byte for byte.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            String headers = part.substring(0, headersEnd);
            String content = part.substring(headersEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            String text = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (name.group(1).equals("name")) {
                me.name = text;
            } else if (name.group(1).equals("last_name")) {
                me.lastName = text;
            } else if (name.group(1).equals("avatar")) {
                Matcher type = Pattern.compile("(?i)Content-Type: *(\\S+)").matcher(headers);
                me.avatar = content.getBytes(StandardCharsets.ISO_8859_1);
                me.avatarType = type.find() ? type.group(1) : "application/octet-stream";
                me.avatarUrl = "http://" + exchange.getRequestHeaders().getFirst("Host") + BASE + "avatars/" + me.id;
            }
        }
        JsonObject answer = status("success");
        answer.addProperty("token", exchange.getRequestHeaders().getFirst("Authorization").substring("Bearer ".length()));
        answer.addProperty("expires_in", String.valueOf(TOKEN_LIFETIME_SECONDS));
        answer.add("datos", profile(me));
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void avatar(HttpExchange exchange, String id) throws IOException {
        for (Account account : ACCOUNTS.values()) {
            if (String.valueOf(account.id).equals(id) && account.avatar != null) {
                StandInServer.reply(exchange, 200, account.avatarType, account.avatar);
                return;
            }
        }
        error(exchange, 404, "No avatar for " + id);
    }

    /** Other users whose full name contains the text, ignoring case. */
    private static void search(HttpExchange exchange, Account me) throws IOException {
        String search = String.valueOf(string(json(exchange), "search")).toLowerCase(Locale.ROOT);
        JsonArray users = new JsonArray();
        for (Account account : ACCOUNTS.values()) {
            String fullName = (account.name + " " + account.lastName).toLowerCase(Locale.ROOT);
            if (account != me && fullName.contains(search)) {
                users.add(chatUser(account));
            }
        }
        JsonObject answer = status("success");
        answer.add("users", users);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void searchById(HttpExchange exchange) throws IOException {
        String id = string(json(exchange), "id_search");
        for (Account account : ACCOUNTS.values()) {
            if (String.valueOf(account.id).equals(id)) {
                JsonObject answer = status("success");
                answer.add("search_user", chatUser(account));
                StandInServer.replyJson(exchange, 200, answer.toString());
                return;
            }
        }
        StandInServer.replyJson(exchange, 200, failure("There is no user " + id).toString());
    }

    /**
     * Tops the balance up to "coins" once "period" ms have passed since the last top-up, then spends
     * one coin unless the balance is at or below "minimum".
     */
    private static void consumeCoin(HttpExchange exchange, Account me) throws IOException {
        Map<String, String> form = StandInServer.params(StandInServer.body(exchange));
        long now = System.currentTimeMillis();
        if (now - me.lastRefill >= Long.parseLong(form.get("period"))) {
            me.coin = Math.max(me.coin, Long.parseLong(form.get("coins")));
            me.lastRefill = now;
        }
        JsonObject answer;
        if (me.coin > Long.parseLong(form.get("minimum"))) {
            me.coin--;
            answer = status("success");
        } else {
            answer = failure("There are no coins left");
        }
        answer.addProperty("coin", me.coin);
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static void createChat(HttpExchange exchange, Account me) throws IOException {
        String chatId = string(json(exchange), "chat_id");
        JsonObject answer;
        if (chatId == null || chatId.isEmpty()) {
            answer = failure("chat_id is required");
        } else if (CHATS.containsKey(chatId)) {
            answer = failure("The chat " + chatId + " already exists");
        } else {
            CHATS.put(chatId, me);
            answer = status("success");
        }
        StandInServer.replyJson(exchange, 200, answer.toString());
    }

    private static Account signedIn(HttpExchange exchange) {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Token token = TOKENS.get(authorization.substring("Bearer ".length()));
        return token == null || token.expiresAt < System.currentTimeMillis() ? null : token.account;
    }

    private static String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        TOKENS.put(token, new Token(account));
        return token;
    }

    private static JsonObject profile(Account account) {
        JsonObject profile = new JsonObject();
        profile.addProperty("id", account.id);
        profile.addProperty("name", account.name);
        profile.addProperty("last_name", account.lastName);
        profile.addProperty("email", account.email);
        profile.addProperty("avatar", account.avatarUrl);
        profile.addProperty("coin", account.coin);
        return profile;
    }

    private static JsonObject chatUser(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(account.id));
        user.addProperty("name", account.name);
        user.addProperty("last_name", account.lastName);
        user.addProperty("avatar", account.avatarUrl);
        return user;
    }

    private static JsonObject json(HttpExchange exchange) throws IOException {
        return JsonParser.parseString(StandInServer.body(exchange)).getAsJsonObject();
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject status(String status) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = status("error");
        answer.addProperty("message", message);
        return answer;
    }

    private static void error(HttpExchange exchange, int code, String message) throws IOException {
        StandInServer.replyJson(exchange, code, failure(message).toString());
    }
}
