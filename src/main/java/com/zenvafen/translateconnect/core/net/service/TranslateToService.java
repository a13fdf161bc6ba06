package com.zenvafen.translateconnect.core.net.service;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenvafen.translateconnect.core.net.response.LoginResponse;
import com.zenvafen.translateconnect.core.net.response.ProfileResponse;
import com.zenvafen.translateconnect.core.net.response.SamsungAuthenticatedUser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

import retrofit2.HttpException;

/**
 * The account calls made before there is a stored token (sign up, log in, password recovery), with
 * an explicit one (profile) or for the stored account (password change). Each runs on the io scheduler and answers its listener on the main thread.
 */
public class TranslateToService {

    private static final String BEARER = "Bearer ";

    private final TranslateToWebService api;
    private final TranslateToRequestGenerator requestGenerator;

    public TranslateToService(TranslateToWebService api, TranslateToRequestGenerator requestGenerator) {
        this.api = api;
        this.requestGenerator = requestGenerator;
    }

    public void profile(TranslateToRequestParam param, ProfileListener listener) {
        api.profile(BEARER + param.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> listener.onFailure());
    }

    /**
     * A refused password (HTTP 401) is told apart from every other failure.
     */
    public void login(TranslateToRequestParam param, LoginListener listener) {
        api.login(TranslateToRequestGenerator.createLoginRequestParameter(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onSuccess, e -> {
                    if (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        listener.onPasswordIsNotCorrect();
                    } else {
                        listener.onFailure();
                    }
                });
    }

    public void signUp(TranslateToRequestParam param, ApiCallback<SamsungAuthenticatedUser> callback) {
        api.signUp(requestGenerator.createSignUpRequestParameter(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onSuccess, e -> callback.onError(new ServiceException(messageOf(e), e)));
    }

    /**
     * Answers with the service's message (where the recovery was sent).
     */
    public void recoverPassword(TranslateToRequestParam param, ApiCallback<String> callback) {
        api.recoverPassword(requestGenerator.createRecoveryPasswordRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response.getMessage()),
                        e -> callback.onError(new ServiceException(messageOf(e), e)));
    }

    /**
     * Answers with the account's new token.
     */
    public void changePassword(TranslateToRequestParam param, ApiCallback<String> callback) {
        api.changePassword(requestGenerator.createChangePasswordRequestBody(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.onSuccess(response.getToken()),
                        e -> callback.onError(new ServiceException(messageOf(e), e)));
    }

    /**
     * The "message" of the service's error body (Retrofit keeps it in memory), else the error's own
     * message.
     */
    private static String messageOf(Throwable e) {
        if (e instanceof HttpException && ((HttpException) e).response() != null
                && ((HttpException) e).response().errorBody() != null) {
            try {
                JsonObject body = JsonParser.parseString(((HttpException) e).response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    return body.get("message").getAsString();
                }
            } catch (Exception ignored) {
                // Not a JSON error body: fall back to the transport message.
            }
        }
        return e.getMessage();
    }

    public interface ProfileListener {
        void onSuccess(ProfileResponse profileResponse);

        void onFailure();
    }

    public interface LoginListener {
        void onSuccess(LoginResponse loginResponse);

        void onFailure();

        void onPasswordIsNotCorrect();
    }
}
