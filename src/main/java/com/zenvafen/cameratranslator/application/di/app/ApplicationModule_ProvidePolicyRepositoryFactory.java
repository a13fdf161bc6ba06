/*
 * Supplies a PolicyRepository to the dependency graph by asking ApplicationModule for one. The
 * module builds it from a Context that is fetched from its provider on every call, and a null
 * result is rejected.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.policy.repository.PolicyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePolicyRepositoryFactory implements Factory<PolicyRepository> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePolicyRepositoryFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PolicyRepository get() {
    // The Context is pulled from its provider before the module call. A null from
    // providePolicyRepository throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePolicyRepository(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PolicyRepository> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePolicyRepositoryFactory(module, contextProvider);
  }
}
