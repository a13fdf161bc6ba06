/*
 * The calls LoginPresenter makes on a log-in screen: an email error, a wait indicator around the
 * request, two failure messages, and moving on after a successful login.
 */
package com.zenvafen.translateconnect.app.login.view;

import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * A log-in screen as LoginPresenter drives it.
 */
public interface LoginView extends MvpView {

    void showEmailIsNotValid();

    void showPleaseWait();

    void hidePleaseWait();

    void showPasswordIsNotCorrect();

    void showSomethingWentWrong();

    void goToNextScreen();
}
