/*
 * The screen calls ChangePasswordPresenter makes: two validation messages, a wait indicator shown
 * and hidden around the request, and a success or error message.
 */
package com.zenvafen.translateconnect.app.changepassword.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A change-password screen as ChangePasswordPresenter drives it.
 */
public interface ChangePasswordView extends MvpView {

    void showInvalidPassword();

    void showConfirmationPasswordIsNotCorrect();

    void showPleaseWait();

    void hidePleaseWait();

    void showPasswordChanged();

    void showAlert(String message);
}
