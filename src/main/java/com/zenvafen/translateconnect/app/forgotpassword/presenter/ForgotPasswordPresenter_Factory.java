package com.zenvafen.translateconnect.app.forgotpassword.presenter;


/**
 * Dagger factory of ForgotPasswordPresenter (generated form; the component injects its fields afterwards).
 */
public final class ForgotPasswordPresenter_Factory {

  private ForgotPasswordPresenter_Factory() {
  }

  public static ForgotPasswordPresenter newForgotPasswordPresenter() {
    return new ForgotPasswordPresenter();
  }
}
