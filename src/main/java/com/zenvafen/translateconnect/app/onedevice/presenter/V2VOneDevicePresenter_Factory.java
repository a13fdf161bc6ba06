package com.zenvafen.translateconnect.app.onedevice.presenter;


/**
 * Dagger factory of V2VOneDevicePresenter (generated form; the component injects its fields afterwards).
 */
public final class V2VOneDevicePresenter_Factory {

  private V2VOneDevicePresenter_Factory() {
  }

  public static V2VOneDevicePresenter newV2VOneDevicePresenter() {
    return new V2VOneDevicePresenter();
  }
}
