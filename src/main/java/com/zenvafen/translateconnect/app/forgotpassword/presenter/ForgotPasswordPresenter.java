/*
 * Validates an email and asks TranslateToService to send a password recovery for it. It drives an
 * attached ForgotPasswordView through a wait indicator and then the service's message or error.
 * Every view call is wrapped in ifViewAttached, so results that arrive after the screen detaches
 * are dropped.
 */
package com.zenvafen.translateconnect.app.forgotpassword.presenter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.app.forgotpassword.view.ForgotPasswordView;
import com.zenvafen.translateconnect.core.net.service.ApiCallback;
import com.zenvafen.translateconnect.core.net.service.ServiceException;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

import javax.inject.Inject;

/**
 * Asks the service to recover the password of an email (the body
 * TranslateToRequestGenerator.createRecoveryPasswordRequestBody builds).
 */
public class ForgotPasswordPresenter extends MvpBasePresenter<ForgotPasswordView> {

    @Inject
    AppUtil appUtil;
    @Inject
    TranslateToService translateToService;

    @Inject
    public ForgotPasswordPresenter() {
    }

    /**
     * Nothing happens when no view is attached, not even the email check.
     */
    public void recoverPassword(String email) {
        ifViewAttached(view -> {
            // An invalid email stops here, before the wait indicator and before any request.
            if (!appUtil.isEmailValid(email)) {
                view.showEmailIsNotValid();
                return;
            }
            view.showPleaseWait();
            translateToService.recoverPassword(TranslateToRequestParam.createRecoveryPasswordRequestParam(email),
                    new ApiCallback<String>() {
                        @Override
                        public void onSuccess(String message) {
                            ifViewAttached(v -> {
                                v.hidePleaseWait();
                                v.showPasswordRecoverySent(message);
                            });
                        }

                        @Override
                        public void onError(ServiceException serviceException) {
                            // Hides the wait indicator before showing the service's error message.
                            ifViewAttached(v -> {
                                v.hidePleaseWait();
                                v.showAlert(serviceException.getMessage());
                            });
                        }
                    });
        });
    }
}
