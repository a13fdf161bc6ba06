package com.zenvafen.translateconnect.app.signup.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * The sign-up screen as SignUpPresenter drives it: one message per failed check, the wait
 * indicator, and what to keep once the account exists.
 */
public interface SignUpView extends MvpView {

    void updateConfirmationValidation();

    void showMissingFirstName();

    void showMissingLastName();

    void showMissingEmail();

    void showEmailIsNotValid();

    void showMissingPassword();

    void showInvalidPassword();

    void showConfirmationPasswordIsNotCorrect();

    void showPleaseWait();

    void hidePleaseWait();

    void saveUser(String samsungId);

    void saveEmail(String email);

    void saveCredentials(String accessToken, long expiresIn, String refreshToken);

    void goToNextScreen();

    void showAlertAndFinish(String message);
}
