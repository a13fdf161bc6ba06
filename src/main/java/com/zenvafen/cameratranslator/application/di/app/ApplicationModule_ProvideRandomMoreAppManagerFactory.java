/*
 * Supplies a RandomMoreAppManager by passing ApplicationModule a Context fetched from its provider
 * on every get(), and rejects a null result. create() is only a shorthand for the constructor.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.cameratranslator.moreapp.randombutton.RandomMoreAppManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideRandomMoreAppManagerFactory implements Factory<RandomMoreAppManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideRandomMoreAppManagerFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RandomMoreAppManager get() {
    // Each call fetches the Context again and asks the module again, since this factory stores
    // nothing. A null return throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideRandomMoreAppManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RandomMoreAppManager> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideRandomMoreAppManagerFactory(module, contextProvider);
  }
}
