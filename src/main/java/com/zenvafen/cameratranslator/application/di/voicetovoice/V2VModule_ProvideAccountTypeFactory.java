/*
 * Supplies V2VModule's account type string as a Dagger Factory; each get reads a Context from the
 * injected provider and passes it to the module.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideAccountTypeFactory implements Factory<String> {
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  public V2VModule_ProvideAccountTypeFactory(V2VModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The Context is fetched anew on every call, and a null account type throws
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.provideAccountType(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(V2VModule module, Provider<Context> contextProvider) {
    return new V2VModule_ProvideAccountTypeFactory(module, contextProvider);
  }

  /** Proxies {@link V2VModule#provideAccountType(Context)} */
  public static String proxyProvideAccountType(V2VModule instance, Context context) {
    // Unlike get, this passes the module's result on without the null check.
    return instance.provideAccountType(context);
  }
}
