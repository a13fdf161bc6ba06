package com.zenvafen.translateconnect.app.changepassword.presenter;


/**
 * Dagger factory of ChangePasswordPresenter (generated form; the component injects its fields afterwards).
 */
public final class ChangePasswordPresenter_Factory {

  private ChangePasswordPresenter_Factory() {
  }

  public static ChangePasswordPresenter newChangePasswordPresenter() {
    return new ChangePasswordPresenter();
  }
}
