/*
 * Produces a TranslateToAccountManager from a context, an RxScheduler, an
 * android.accounts.AccountManager and a String, handing all four to
 * V2VModule.provideTranslateToAccountManager. The constructor or create only stores the providers,
 * and each get() resolves all four in parameter order before calling the module and checking for
 * null. The static proxy passes ready values straight through.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.accounts.AccountManager;
import android.content.Context;

import com.zenvafen.helper.rx.RxScheduler;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideTranslateToAccountManagerFactory
    implements Factory<TranslateToAccountManager> {
  private final V2VModule module;

  private final Provider<Context> contextProvider;

  private final Provider<RxScheduler> rxSchedulerProvider;

  private final Provider<AccountManager> accountManagerProvider;

  /**
   * A plain String provider passed to the module as the account type. Which String arrives is
   * decided by whoever builds this factory.
   */
  private final Provider<String> accountTypeProvider;

  /**
   * Stores the providers without calling them, so the AccountManager and the other inputs are not
   * looked up until get().
   */
  public V2VModule_ProvideTranslateToAccountManagerFactory(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<RxScheduler> rxSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.rxSchedulerProvider = rxSchedulerProvider;
    this.accountManagerProvider = accountManagerProvider;
    this.accountTypeProvider = accountTypeProvider;
  }

  @Override
  public TranslateToAccountManager get() {
    // The arguments resolve left to right: context, scheduler, account manager, then account type.
    // A provider that throws stops the ones after it, and the module is never reached. No cache is
    // kept, so a second get() repeats all four lookups.
    return Preconditions.checkNotNull(
        module.provideTranslateToAccountManager(
            contextProvider.get(),
            rxSchedulerProvider.get(),
            accountManagerProvider.get(),
            accountTypeProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslateToAccountManager> create(
      V2VModule module,
      Provider<Context> contextProvider,
      Provider<RxScheduler> rxSchedulerProvider,
      Provider<AccountManager> accountManagerProvider,
      Provider<String> accountTypeProvider) {
    return new V2VModule_ProvideTranslateToAccountManagerFactory(
        module, contextProvider, rxSchedulerProvider, accountManagerProvider, accountTypeProvider);
  }

  /** Proxies {@link V2VModule#provideTranslateToAccountManager(Context, RxScheduler, AccountManager, String)} */
  public static TranslateToAccountManager proxyProvideTranslateToAccountManager(
      V2VModule instance,
      Context context,
      RxScheduler rxScheduler,
      AccountManager accountManager,
      String accountType) {
    // Same call as get() but with caller-supplied values and without the null check.
    return instance.provideTranslateToAccountManager(context, rxScheduler, accountManager, accountType);
  }
}
