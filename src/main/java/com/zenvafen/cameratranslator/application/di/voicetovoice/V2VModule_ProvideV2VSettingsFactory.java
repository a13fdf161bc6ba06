/*
 * Supplies V2VSettings to the dependency graph by passing an ApplicationPreferenceHelper from its
 * provider to the V2VModule method. Each get call fetches the helper again and calls the module
 * again, so this class caches nothing. create builds the factory, and the static proxy calls the
 * module method directly without the null check.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VModule_ProvideV2VSettingsFactory implements Factory<V2VSettings> {
  private final V2VModule module;

  private final Provider<ApplicationPreferenceHelper> appSettingsProvider;

  public V2VModule_ProvideV2VSettingsFactory(V2VModule module,
      Provider<ApplicationPreferenceHelper> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public V2VSettings get() {
    // A null from the module method fails here as a NullPointerException with this message instead
    // of reaching dependents.
    return Preconditions.checkNotNull(module.provideV2VSettings(appSettingsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<V2VSettings> create(V2VModule module,
      Provider<ApplicationPreferenceHelper> appSettingsProvider) {
    return new V2VModule_ProvideV2VSettingsFactory(module, appSettingsProvider);
  }

  /**
   * Proxies {@link V2VModule#provideV2VSettings(ApplicationPreferenceHelper)}.
   */
  public static V2VSettings proxyProvideV2VSettings(V2VModule instance,
      ApplicationPreferenceHelper appSettings) {
    return instance.provideV2VSettings(appSettings);
  }
}
