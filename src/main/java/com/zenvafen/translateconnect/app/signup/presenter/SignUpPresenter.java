/*
 * Mosby presenter for the sign-up screen. The single-field checks are delegated to the injected
 * AppUtil. signUp checks the request fields in a fixed order and reports only the first failure to
 * the view. When all checks pass, it shows a wait state and calls the sign-up service. The service
 * callback saves the returned user id, email and tokens through the view and moves on, or hides
 * the wait state and shows the error.
 */
package com.zenvafen.translateconnect.app.signup.presenter;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.app.signup.view.SignUpView;
import com.zenvafen.translateconnect.core.net.response.SamsungAuthenticatedUser;
import com.zenvafen.translateconnect.core.net.service.ApiCallback;
import com.zenvafen.translateconnect.core.net.service.ServiceException;
import com.zenvafen.translateconnect.core.net.service.TranslateToRequestParam;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;

import javax.inject.Inject;

public class SignUpPresenter extends MvpBasePresenter<SignUpView> {

    @Inject
    TranslateToService translateToService;
    @Inject
    AppUtil appUtil;

    /**
     * Dagger fills the two fields after construction, so the validate methods and signUp depend on
     * injection having been done.
     */
    @Inject
    public SignUpPresenter() {
    }

    /**
     * Has no body; calling it changes nothing.
     */
    public void start() {
    }

    /**
     * Asks the view to re-run its confirmation check, since editing the password can change
     * whether the confirmation still matches.
     */
    public void onTypePassword() {
        ifViewAttached(SignUpView::updateConfirmationValidation);
    }

    public boolean validateEmail(String email) {
        return appUtil.isEmailValid(email);
    }

    public boolean validatePasswordLength(String password) {
        return appUtil.isPasswordValid(password);
    }

    /**
     * Uses the same match check that signUp applies before sending.
     */
    public boolean validateConfirmationPassword(String password, String confirmPassword) {
        return appUtil.doesStringMatch(password, confirmPassword);
    }

    /**
     * If no view is attached, nothing is validated or sent, because the whole flow runs inside
     * ifViewAttached.
     */
    public void signUp(final TranslateToRequestParam requestParam) {
        ifViewAttached(new ViewAction<SignUpView>() {
            @Override
            public void run(@NonNull SignUpView view) {
                // Checks stop at the first failure. For example, an empty first name together with
                // a malformed email shows only showMissingFirstName.
                if (appUtil.isStringEmpty(requestParam.getFirstName())) {
                    view.showMissingFirstName();
                } else if (appUtil.isStringEmpty(requestParam.getLastName())) {
                    view.showMissingLastName();
                } else if (appUtil.isStringEmpty(requestParam.getEmail())) {
                    view.showMissingEmail();
                } else if (!appUtil.isEmailValid(requestParam.getEmail())) {
                    view.showEmailIsNotValid();
                } else if (appUtil.isStringEmpty(requestParam.getPassword())) {
                    view.showMissingPassword();
                } else if (!appUtil.isPasswordValid(requestParam.getPassword())) {
                    view.showInvalidPassword();
                } else if (!appUtil.doesStringMatch(requestParam.getPassword(), requestParam.getConfirmPassword())) {
                    view.showConfirmationPasswordIsNotCorrect();
                } else {
                    // The wait indicator shown here is hidden in both callbacks.
                    view.showPleaseWait();

                    translateToService.signUp(requestParam, new ApiCallback<SamsungAuthenticatedUser>() {
                        @Override
                        public void onSuccess(SamsungAuthenticatedUser user) {
                            // The view may have detached while the request ran; ifViewAttached
                            // then drops the result, and nothing is saved or navigated.
                            ifViewAttached(attachedView -> {
                                attachedView.hidePleaseWait();
                                // The user id, email and token triple are all stored before
                                // goToNextScreen, so the next screen can read them.
                                attachedView.saveUser(user.credentials.getSamsungId());
                                attachedView.saveEmail(user.user.getEmail());
                                attachedView.saveCredentials(user.credentials.getAccessToken(), user.credentials.getExpiresIn(), user.credentials.getRefreshToken());
                                attachedView.goToNextScreen();
                            });
                        }
                        @Override
                        public void onError(ServiceException serviceException) {
                            ifViewAttached(attachedView -> {
                                attachedView.hidePleaseWait();
                                // The exception's message is passed to the view as the alert text.
                                attachedView.showAlertAndFinish(serviceException.getMessage());
                            });
                        }
                    });
                }
            }
        });
    }
}
