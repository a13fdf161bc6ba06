package com.zenvafen.translateconnect.app.login.presenter;


/**
 * Dagger factory of LoginPresenter (generated form; the component injects its fields afterwards).
 */
public final class LoginPresenter_Factory {

  private LoginPresenter_Factory() {
  }

  public static LoginPresenter newLoginPresenter() {
    return new LoginPresenter();
  }
}
