/*
 * Lists what the host application must supply to the Connect screens: one getter for each
 * presenter and one for the user metadata repository. It also declares inject, which fills a
 * V2VOneDeviceActivity's injected fields from the same graph. The Connect side only calls these
 * methods, so the implementation decides whether each call returns a new or a shared instance.
 */
package com.zenvafen.translateconnect.app;

import com.zenvafen.translateconnect.app.changepassword.presenter.ChangePasswordPresenter;
import com.zenvafen.translateconnect.app.forgotpassword.presenter.ForgotPasswordPresenter;
import com.zenvafen.translateconnect.app.login.presenter.LoginPresenter;
import com.zenvafen.translateconnect.app.onedevice.presenter.V2VOneDevicePresenter;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;
import com.zenvafen.translateconnect.app.signup.presenter.SignUpPresenter;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

/**
 * Implemented by the application: hands the Connect screens the presenters and the coins
 * repository that the app's own graph builds.
 */
public interface V2VInjector {

    ChangePasswordPresenter getChangePasswordPresenter();

    ForgotPasswordPresenter getForgotPasswordPresenter();

    SignUpPresenter getSignUpPresenter();

    LoginPresenter getLoginPresenter();

    V2VOneDevicePresenter getV2VOneDevicePresenter();

    UserMetadataRepository getUserMetadataRepository();

    void inject(V2VOneDeviceActivity v2VOneDeviceActivity);
}
