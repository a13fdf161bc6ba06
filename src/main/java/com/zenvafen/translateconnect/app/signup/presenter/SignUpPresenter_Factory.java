package com.zenvafen.translateconnect.app.signup.presenter;


/**
 * Dagger factory of SignUpPresenter (generated form; the component injects its fields afterwards).
 */
public final class SignUpPresenter_Factory {

  private SignUpPresenter_Factory() {
  }

  public static SignUpPresenter newSignUpPresenter() {
    return new SignUpPresenter();
  }
}
