/*
 * Supplies the platform AccountManager to the Dagger graph by passing a Context to
 * V2VModule.provideAccountManager. get does this with a null check, and the static proxy does it
 * without one.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  public V2VModule_ProvideAccountManagerFactory(V2VModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    // The Context is resolved on each call. A null AccountManager throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideAccountManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AccountManager> create(V2VModule module,
      Provider<Context> contextProvider) {
    return new V2VModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  /** Proxies {@link V2VModule#provideAccountManager(Context)}. */
  public static AccountManager proxyProvideAccountManager(V2VModule instance, Context context) {
    // Calls the module directly and returns its result unchecked, unlike get.
    return instance.provideAccountManager(context);
  }
}
