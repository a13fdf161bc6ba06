/*
 * Checks the email, builds the login parameters and passes them to TranslateToService with a
 * listener that maps three outcomes onto an attached LoginView. On success it encrypts the email
 * and password with AesCryptoHelper into V2VSettings. It then adds the account and token through
 * TranslateToAccountManager and moves the view on only after that completes. A wrong password, a
 * service failure and a failed account add each hide the wait indicator first.
 */
package com.zenvafen.translateconnect.app.login.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.app.login.view.LoginView;
import com.zenvafen.translateconnect.core.accountmanager.ConnectAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.net.response.LoginResponse;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

import javax.inject.Inject;

/**
 * Logs in with email and password (the body TranslateToRequestGenerator.createLoginRequestParameter
 * builds) and keeps the account with its token, as the only account on the device.
 */
public class LoginPresenter extends MvpBasePresenter<LoginView> {

    /** The login provider the Talk presenter logs in again with. */
    static final String PROVIDER = "PRIRIDEX";

    @Inject
    ConnectAccountManager mConnectAccountManager;
    @Inject
    AppUtil appUtil;
    @Inject
    TranslateToService translateToService;
    @Inject
    TranslateToAccountManager translateToAccountManager;
    @Inject
    AesCryptoHelper aesCryptoHelper;
    @Inject
    V2VSettings appSettings;

    @Inject
    public LoginPresenter() {
    }

    /**
     * Does nothing when no view is attached.
     */
    public void login(String email, String password) {
        ifViewAttached(view -> {
            // Only the email is checked here; the password goes to the service as typed.
            if (!appUtil.isEmailValid(email)) {
                view.showEmailIsNotValid();
                return;
            }
            view.showPleaseWait();
            // blockingGet waits on the calling thread until the request parameters are built, and
            // the call starts only after that.
            translateToService.login(TranslateToRequestParam.createLoginRequestParam(PROVIDER, email, password).blockingGet(),
                    new TranslateToService.LoginListener() {
                        @Override
                        public void onSuccess(LoginResponse loginResponse) {
                            // Kept encrypted, for the Talk presenter to log in again with.
                            appSettings.setUserEmail(aesCryptoHelper.encryptAES("EMAIL_AES_KEY_PLACEHOLDER", email));
                            // The email and password are encrypted separately, each under its own
                            // key, before they go into settings.
                            appSettings.setPassword(aesCryptoHelper.encryptAES("PASSWORD_AES_KEY_PLACEHOLDER", password));
                            // Settings are written before the account is added. If adding fails,
                            // the view shows the generic error while the encrypted credentials
                            // stay stored.
                            translateToAccountManager.addAccount(email, loginResponse.getToken(), true)
                                    .subscribe(() -> ifViewAttached(v -> {
                                        v.hidePleaseWait();
                                        v.goToNextScreen();
                                    }), e -> onFailure());
                        }

                        // Also reached when adding the account fails, so that case gets the same
                        // generic message.
                        @Override
                        public void onFailure() {
                            ifViewAttached(v -> {
                                v.hidePleaseWait();
                                v.showSomethingWentWrong();
                            });
                        }

                        @Override
                        public void onPasswordIsNotCorrect() {
                            ifViewAttached(v -> {
                                v.hidePleaseWait();
                                v.showPasswordIsNotCorrect();
                            });
                        }
                    });
        });
    }
}
