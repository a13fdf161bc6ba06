/*
 * Dagger subcomponent, scoped to one activity, that builds its objects from CropResultModule. It
 * injects a crop result view and hands out the crop result presenter and the application
 * preference helper.
 */
package com.zenvafen.cameratranslator.cropresult.di;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultContract;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultPresenter;

import dagger.Subcomponent;

@DaggerScope.ActivityScope
@Subcomponent(modules = CropResultModule.class)
public interface CropResultComponent {

    ApplicationPreferenceHelper getApplicationPreferenceHelper();

    void inject(CropResultContract.CropResultView cropResultView);

    CropResultPresenter presenter();
}
