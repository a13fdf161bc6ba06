/*
 * Activity-scoped Dagger subcomponent, built from HomeModule, that fills the injected fields of
 * the main activity, the home fragment and a Translator, and hands out the two presenters. Objects
 * bound with the activity scope are shared by all of these within one component instance.
 */
package com.zenvafen.cameratranslator.home.di;

import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.home.HomeFragment;
import com.zenvafen.cameratranslator.home.MainActivity;
import com.zenvafen.cameratranslator.home.vp.HomePresenter;
import com.zenvafen.cameratranslator.home.vp.MainActivityPresenter;
import com.zenvafen.helper.translate.Translator;

import dagger.Subcomponent;

@DaggerScope.ActivityScope
@Subcomponent(
        modules = {
                HomeModule.class
        }
)
public interface HomeComponent {

    void inject(MainActivity homeActivity);
    void inject(HomeFragment homeFragment);
    void inject(Translator translator);

    MainActivityPresenter homeActivityPresenter();
    HomePresenter presenter();
}
