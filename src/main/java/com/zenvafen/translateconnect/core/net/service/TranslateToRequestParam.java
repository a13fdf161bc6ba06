/*
 * No setters exist, so a param is fixed once a factory returns it. The private constructor leaves
 * every field null, and each factory fills only the fields its call sends, so a getter for a field
 * that factory skipped returns null. The token and login factories hand the value back already
 * wrapped in a Single so it can open an Rx chain. The other three return the plain object.
 */
package com.zenvafen.translateconnect.core.net.service;

import io.reactivex.Single;

/**
 * The values of one account-service request. Each factory sets the fields its request needs;
 * TranslateToRequestGenerator and TranslateToService read them.
 */
public class TranslateToRequestParam {

    private String token;
    private String provider;
    private String providerId;
    private String firstName;
    private String lastName;
    private String email;
    private String password;
    private String confirmPassword;
    /**
     * Boxed, so it stays null rather than false in every param not built by the sign-up factory.
     */
    private Boolean premium;
    private String packageName;
    private String purchaseProductId;
    private String purchaseToken;
    private String productId;
    private String purchaseId;
    private String search;
    private String userId;
    private String chatId;

    /**
     * Private, so instances come only from the static factories below.
     */
    private TranslateToRequestParam() {
    }

    /**
     * Carries only the token. TranslateToService.profile prefixes it with "Bearer " to form the
     * Authorization header.
     */
    public static Single<TranslateToRequestParam> createTokenRequestParam(String token) {
        TranslateToRequestParam param = new TranslateToRequestParam();
        param.token = token;
        return Single.just(param);
    }

    /**
     * Single.just holds this one ready-made param, so subscribing emits it at once with no
     * deferred work.
     */
    public static Single<TranslateToRequestParam> createLoginRequestParam(String provider, String email, String password) {
        TranslateToRequestParam param = new TranslateToRequestParam();
        param.provider = provider;
        param.email = email;
        param.password = password;
        return Single.just(param);
    }

    /**
     * The primitive premium is autoboxed into the Boolean field, so a sign-up param always carries
     * it as true or false. Password and confirmPassword are both stored exactly as given.
     */
    public static TranslateToRequestParam createSignUpRequestParam(String firstName, String lastName, String email,
                                                                   String password, String confirmPassword, boolean premium) {
        TranslateToRequestParam param = new TranslateToRequestParam();
        param.firstName = firstName;
        param.lastName = lastName;
        param.email = email;
        param.password = password;
        param.confirmPassword = confirmPassword;
        param.premium = premium;
        return param;
    }

    /**
     * Only the email is set. TranslateToService.recoverPassword passes the service's reply message
     * back to its callback.
     */
    public static TranslateToRequestParam createRecoveryPasswordRequestParam(String email) {
        TranslateToRequestParam param = new TranslateToRequestParam();
        param.email = email;
        return param;
    }

    /**
     * The email, the new password and its confirmation are stored as given.
     * TranslateToService.changePassword answers with the token the service returns.
     */
    public static TranslateToRequestParam createChangePasswordRequestParam(String email, String password, String confirmPassword) {
        TranslateToRequestParam param = new TranslateToRequestParam();
        param.email = email;
        param.password = password;
        param.confirmPassword = confirmPassword;
        return param;
    }

    public String getToken() {
        return token;
    }

    public String getProvider() {
        return provider;
    }

    public String getProviderId() {
        return providerId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public Boolean getPremium() {
        return premium;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPurchaseProductId() {
        return purchaseProductId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getProductId() {
        return productId;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public String getSearch() {
        return search;
    }

    public String getUserId() {
        return userId;
    }

    public String getChatId() {
        return chatId;
    }
}
