package com.zenvafen.translateconnect.app.forgotpassword.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A password-recovery screen as ForgotPasswordPresenter drives it.
 */
public interface ForgotPasswordView extends MvpView {

    void showEmailIsNotValid();

    void showPleaseWait();

    void hidePleaseWait();

    /** The service's answer, telling where the recovery went. */
    void showPasswordRecoverySent(String message);

    void showAlert(String message);
}
