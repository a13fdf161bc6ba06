package com.zenvafen.translateconnect.app;

import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestGenerator;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import org.robolectric.RuntimeEnvironment;

/** Accounts on the stand-in account service, through the app's own Connect graph. */
public final class ConnectAccounts {

    private ConnectAccounts() {
    }

    public static TranslateToWebService webService() {
        return app().getDIManager().getApplicationComponent().getTranslateToWebService();
    }

    public static TranslateToAccountManager accounts() {
        return app().getDIManager().getApplicationComponent().getTranslateToAccountManager();
    }

    /** Makes an account on the account service; returns its access token. */
    public static String signUp(String name, String lastName, String email) {
        return webService().signUp(new TranslateToRequestGenerator().createSignUpRequestParameter(
                TranslateToRequestParam.createSignUpRequestParam(name, lastName, email, "secret1", "secret1", false)))
                .blockingGet().credentials.getAccessToken();
    }

    /** Makes an account and keeps it on the device, as the sign-up screen does. */
    public static void signUpAndKeep(String name, String lastName, String email) {
        accounts().addAccount(email, signUp(name, lastName, email), true).blockingAwait();
    }

    /** Ends the sessions of an account whose password is "secret1": a change of password, here to the same one, does that. */
    public static void endSessions(String email) {
        webService().changePassword(new TranslateToRequestGenerator().createChangePasswordRequestBody(
                TranslateToRequestParam.createChangePasswordRequestParam(email, "secret1", "secret1"))).blockingGet();
    }

    private static Application app() {
        return (Application) RuntimeEnvironment.getApplication();
    }
}
