/*
 * Builds HTTP request bodies for the server's JSON endpoints. Each method copies a few fields of a
 * TranslateToRequestParam into a Gson JsonObject under fixed key names, then wraps the JSON text
 * in an OkHttp RequestBody typed text/plain. The key names live in fields: a few are static
 * constants and the rest are instance fields set in the constructor. The two static builders can
 * therefore use only the static keys. Nothing changes after construction, so one instance can
 * serve any number of calls.
 */
package com.zenvafen.translateconnect.core.net.service;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class TranslateToRequestGenerator {
    /**
     * Static keys, unlike the instance keys below, are reachable from the static builders
     * createLoginRequestParameter and createTalkWithChatRequestParameter.
     */
    private static final String PARAM_PASSWORD = "password";
    private final String PARAM_FIRST_NAME;
    private final String PARAM_LAST_NAME;
    private final String PARAM_PASSWORD_CONFIRMATION;
    private final String PARAM_COIN_LOT;
    private final String PARAM_PURCHASE_ID;
    private final String PARAM_PREMIUM;
    private final String PARAM_ACTIVATION_CODE;
    private final String PARAM_PRODUCT_ID;
    private final String PARAM_SEARCH;
    private final String PARAM_ID_SEARCH;
    private final String PARAM_SPEAK_IN;
    private final String PARAM_PACKAGE_NAME;
    private final String PARAM_PURCHASE_PRODUCT_ID;
    private final String PARAM_PURCHASE_TOKEN;
    private final String PARAM_PROVIDER;
    private final String PARAM_PROVIDER_ID;
    private final String TOKEN;
    private final static String PARAM_EMAIL = "email";


    private static final String PARAM_CHAT_ID = "chat_id";

    /**
     * Assigns each instance key exactly once; being final, they cannot change afterwards. TOKEN
     * and PARAM_PURCHASE_TOKEN both hold "token".
     */
    public TranslateToRequestGenerator() {

        PARAM_FIRST_NAME = "name";
        PARAM_LAST_NAME = "last_name";
        PARAM_PASSWORD_CONFIRMATION = "password_confirmation";
        PARAM_COIN_LOT = "coins_lot";
        PARAM_PURCHASE_ID = "code_purchase";
        PARAM_PREMIUM = "premium";
        PARAM_ACTIVATION_CODE = "activation_code_in";
        PARAM_PRODUCT_ID = "product_id";
        PARAM_SPEAK_IN = "speak_in";
        TOKEN = "token";
        PARAM_SEARCH = "search";
        PARAM_ID_SEARCH = "id_search";
        PARAM_PROVIDER = "provider";
        PARAM_PROVIDER_ID = "provider_id";
        PARAM_PACKAGE_NAME = "packageName";
        PARAM_PURCHASE_TOKEN = "token";
        PARAM_PURCHASE_PRODUCT_ID = "productId";
    }

    /**
     * Sign-up body with name, last_name, email, password and premium, written in that order
     * because JsonObject keeps insertion order.
     */
    public RequestBody createSignUpRequestParameter(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_FIRST_NAME, param.getFirstName());
        jsonBody.addProperty(PARAM_LAST_NAME, param.getLastName());
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        jsonBody.addProperty(PARAM_PASSWORD, param.getPassword());
        jsonBody.addProperty(PARAM_PREMIUM, param.getPremium());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Static, so it needs no instance; the body is just email and password, so email "e" and
     * password "p" give the text {"email":"e","password":"p"}.
     */
    public static RequestBody createLoginRequestParameter(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        jsonBody.addProperty(PARAM_PASSWORD, param.getPassword());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Purchase validation body: packageName, productId and token describe the store purchase, then
     * comes the email. The value of getProductId goes under coins_lot and getPurchaseId under
     * code_purchase.
     */
    public RequestBody createBuyValidRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_PACKAGE_NAME, param.getPackageName());
        jsonBody.addProperty(PARAM_PURCHASE_PRODUCT_ID, param.getPurchaseProductId());
        jsonBody.addProperty(PARAM_PURCHASE_TOKEN, param.getPurchaseToken());
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        jsonBody.addProperty(PARAM_COIN_LOT, param.getProductId());
        jsonBody.addProperty(PARAM_PURCHASE_ID, param.getPurchaseId());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Carries only the two name fields as JSON, with no image.
     */
    public RequestBody createChangeProfileRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_FIRST_NAME, param.getFirstName());
        jsonBody.addProperty(PARAM_LAST_NAME, param.getLastName());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Password and confirmation are copied as given; no match between them is checked here.
     */
    public RequestBody createChangePasswordRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        jsonBody.addProperty(PARAM_PASSWORD, param.getPassword());
        jsonBody.addProperty(PARAM_PASSWORD_CONFIRMATION, param.getConfirmPassword());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Free-text search: the single key "search" holds the query.
     */
    public RequestBody createSearchUserRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_SEARCH, param.getSearch());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Uses the same "id_search" key that UserSearchById gets from Gson, here filled from
     * getUserId.
     */
    public RequestBody createSearchUserByIdRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_ID_SEARCH, param.getUserId());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    public RequestBody createRecoveryPasswordRequestBody(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Social login body: email and both names plus the provider and the user's id at that
     * provider, under provider and provider_id.
     */
    public RequestBody createSocialLoginRequestParameter(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_EMAIL, param.getEmail());
        jsonBody.addProperty(PARAM_FIRST_NAME, param.getFirstName());
        jsonBody.addProperty(PARAM_LAST_NAME, param.getLastName());
        jsonBody.addProperty(PARAM_PROVIDER, param.getProvider());
        jsonBody.addProperty(PARAM_PROVIDER_ID, param.getProviderId());

        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Body holding only chat_id; it matches what the static talk builder below produces.
     */
    public RequestBody createCreateChatRequestParameter(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_CHAT_ID, param.getChatId());

        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }

    /**
     * Static twin of the chat creation builder, giving the same {"chat_id": ...} body without
     * needing an instance.
     */
    public static RequestBody createTalkWithChatRequestParameter(TranslateToRequestParam param) {

        JsonObject jsonBody = new JsonObject();
        jsonBody.addProperty(PARAM_CHAT_ID, param.getChatId());

        return RequestBody.create(MediaType.parse("text/plain"), jsonBody.toString());
    }
}
