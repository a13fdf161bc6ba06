/*
 * Creates a speech recogniser from an SttModule and a Context. The factory reads a stored Context
 * provider on each get(), while the static proxy uses a Context the caller passes.
 */
package com.zenvafen.translateconnect.dependencyInjection.speechToText;

import android.content.Context;

import com.zenvafen.translateconnect.core.service.voiceToVoice.SpeechToTextService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SttModule_ProvideSpeechToTextServiceFactory implements Factory<SpeechToTextService> {
  private final SttModule module;

  private final Provider<Context> contextProvider;

  public SttModule_ProvideSpeechToTextServiceFactory(SttModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SpeechToTextService get() {
    // Each get() reads the Context anew, and because the module constructs a new service per call,
    // it returns a fresh recogniser every time. A null result raises NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSpeechToTextService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SpeechToTextService> create(SttModule module, Provider<Context> contextProvider) {
    return new SttModule_ProvideSpeechToTextServiceFactory(module, contextProvider);
  }

  /** Proxies {@link SttModule#provideSpeechToTextService(Context)} */
  public static SpeechToTextService proxyProvideSpeechToTextService(SttModule instance, Context context) {
    return instance.provideSpeechToTextService(context);
  }
}
