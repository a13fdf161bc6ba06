/*
 * Adapts `SelectDocumentModule.provideCloudConvertService` to a Factory. Each `get()` asks the
 * context provider for a `Context`, passes it to the module, and returns the result. Because the
 * module method constructs a service each time, two `get()` calls yield two services.
 */
package com.zenvafen.cameratranslator.selectdocument.di;

import android.content.Context;

import com.zenvafen.cameratranslator.service.cloundconvert.CloudConvert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SelectDocumentModule_ProvideCloudConvertServiceFactory implements Factory<CloudConvert> {
  private final SelectDocumentModule module;

  private final Provider<Context> contextProvider;

  public SelectDocumentModule_ProvideCloudConvertServiceFactory(SelectDocumentModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public CloudConvert get() {
    // Throws `NullPointerException` with this message if the module returns null, since the
    // provide method is not marked nullable.
    return Preconditions.checkNotNull(module.provideCloudConvertService(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CloudConvert> create(SelectDocumentModule module,
      Provider<Context> contextProvider) {
    return new SelectDocumentModule_ProvideCloudConvertServiceFactory(module, contextProvider);
  }

  /**
   * Calls the module directly with a `Context` already in hand, skipping the null check done in
   * `get()`.
   */
  public static CloudConvert proxyProvideCloudConvertService(SelectDocumentModule instance,
      Context context) {
    return instance.provideCloudConvertService(context);
  }
}
