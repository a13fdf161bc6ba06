/*
 * Checks the new password and its confirmation, then asks TranslateToService to change it and
 * stores the returned token through TranslateToAccountManager. Progress and results go to the
 * attached ChangePasswordView. Every view call sits inside ifViewAttached, so nothing is shown if
 * the screen left while the request ran. A failure to store the token is reported through the same
 * onError path as a service failure.
 */
package com.zenvafen.translateconnect.app.changepassword.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.app.changepassword.view.ChangePasswordView;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.net.service.ApiCallback;
import com.zenvafen.translateconnect.core.net.service.ServiceException;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

import javax.inject.Inject;

/**
 * Changes the signed-in account's password (the body
 * TranslateToRequestGenerator.createChangePasswordRequestBody builds). The service ends the
 * account's other sessions and answers with a new token, which replaces the stored one.
 */
public class ChangePasswordPresenter extends MvpBasePresenter<ChangePasswordView> {

    /**
     * Left package-private so the members injector can write these fields after construction.
     */
    @Inject
    AppUtil appUtil;
    @Inject
    TranslateToAccountManager translateToAccountManager;
    @Inject
    TranslateToService translateTo;

    @Inject
    public ChangePasswordPresenter() {
    }

    /**
     * Does nothing at all when no view is attached. The email goes into the request as given,
     * without the checks applied to the passwords.
     */
    public void changePassword(String email, String password, String confirmPassword) {
        ifViewAttached(view -> {
            // The checks run in order, so an invalid password is reported even when the
            // confirmation also differs, and no request is sent.
            if (!appUtil.isPasswordValid(password)) {
                view.showInvalidPassword();
                return;
            }
            if (!appUtil.doesStringMatch(password, confirmPassword)) {
                view.showConfirmationPasswordIsNotCorrect();
                return;
            }
            view.showPleaseWait();
            translateTo.changePassword(TranslateToRequestParam.createChangePasswordRequestParam(email, password, confirmPassword),
                    new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String token) {
                            // The view hears of success only once the token is stored. An error
                            // from storing is wrapped in a ServiceException and shown like a
                            // service error.
                            translateToAccountManager.updateToken(token).subscribe(
                                    () -> ifViewAttached(v -> {
                                        v.hidePleaseWait();
                                        v.showPasswordChanged();
                                    }),
                                    e -> onError(new ServiceException(e.getMessage(), e)));
                        }

                        @Override
                        public void onError(ServiceException serviceException) {
                            // Hides the wait indicator before the alert, so it does not stay
                            // behind the message.
                            ifViewAttached(v -> {
                                v.hidePleaseWait();
                                v.showAlert(serviceException.getMessage());
                            });
                        }
                    });
        });
    }
}
