/*
 * Builds a DocumentDatabaseManagerHelper by passing an Android Context to
 * ApplicationModule.provideDocumentDatabaseManagerHelper. The Context is obtained from a provider
 * when get() runs. create() is the static entry point that wires the factory into the graph.
 */
package com.zenvafen.cameratranslator.application.di.app;

import android.content.Context;

import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDocumentDatabaseManagerHelperFactory implements Factory<DocumentDatabaseManagerHelper> {
  private final ApplicationModule module;

  /**
   * Deferred Context lookup: the context is fetched again on every get().
   */
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDocumentDatabaseManagerHelperFactory(ApplicationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DocumentDatabaseManagerHelper get() {
    // Every call asks the module for a helper again and throws NullPointerException with this
    // message if the module returns null.
    return Preconditions.checkNotNull(module.provideDocumentDatabaseManagerHelper(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DocumentDatabaseManagerHelper> create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDocumentDatabaseManagerHelperFactory(module, contextProvider);
  }
}
