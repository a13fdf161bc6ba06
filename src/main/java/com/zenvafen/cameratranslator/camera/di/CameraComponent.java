package com.zenvafen.cameratranslator.camera.di;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.camera.vp.CameraContract;
import com.zenvafen.cameratranslator.camera.vp.CameraPresenter;

import dagger.Subcomponent;

@DaggerScope.ActivityScope
@Subcomponent(modules = CameraModule.class)
public interface CameraComponent {

    CameraPresenter presenter();

    ApplicationPreferenceHelper getApplicationPreferenceHelper();

    void inject(CameraContract.CameraView cameraView);
}
