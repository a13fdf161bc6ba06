/*
 * Supplies VoiceToVoiceService by taking a VoiceLanguageProvider from its provider and passing it
 * to the V2VServiceModule method. Each get call builds a new service through the module, so this
 * class holds no instance itself. create builds the factory, while the static proxy calls the
 * module directly and skips the null check.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.service.VoiceToVoiceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class V2VServiceModule_ProvideVoiceToVoiceServiceFactory implements Factory<VoiceToVoiceService> {
  private final V2VServiceModule module;

  private final Provider<VoiceLanguageProvider> voiceLanguageProvider;

  public V2VServiceModule_ProvideVoiceToVoiceServiceFactory(V2VServiceModule module,
      Provider<VoiceLanguageProvider> voiceLanguageProvider) {
    this.module = module;
    this.voiceLanguageProvider = voiceLanguageProvider;
  }

  @Override
  public VoiceToVoiceService get() {
    // The provider's get runs first, so its failures surface before the module is called. A null
    // service is rejected with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideVoiceToVoiceService(voiceLanguageProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VoiceToVoiceService> create(V2VServiceModule module,
      Provider<VoiceLanguageProvider> voiceLanguageProvider) {
    return new V2VServiceModule_ProvideVoiceToVoiceServiceFactory(module, voiceLanguageProvider);
  }

  /**
   * Proxies {@link V2VServiceModule#provideVoiceToVoiceService(VoiceLanguageProvider)}.
   */
  public static VoiceToVoiceService proxyProvideVoiceToVoiceService(V2VServiceModule instance,
      VoiceLanguageProvider voiceLanguageProvider) {
    return instance.provideVoiceToVoiceService(voiceLanguageProvider);
  }
}
