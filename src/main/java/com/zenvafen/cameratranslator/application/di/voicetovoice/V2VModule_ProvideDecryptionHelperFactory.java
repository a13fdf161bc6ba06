/*
 * Exposes V2VModule.provideDecryptionHelper as a Dagger Factory of AesCryptoHelper. get() calls
 * the module on every request, while the static proxy calls it directly without the null check.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.helper.utils.AesCryptoHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class V2VModule_ProvideDecryptionHelperFactory implements Factory<AesCryptoHelper> {
  private final V2VModule module;

  public V2VModule_ProvideDecryptionHelperFactory(V2VModule module) {
    this.module = module;
  }

  @Override
  public AesCryptoHelper get() {
    // No cache is kept here, so each get() is a separate module call. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideDecryptionHelper(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AesCryptoHelper> create(V2VModule module) {
    return new V2VModule_ProvideDecryptionHelperFactory(module);
  }

  /** Proxies {@link V2VModule#provideDecryptionHelper()} */
  public static AesCryptoHelper proxyProvideDecryptionHelper(V2VModule instance) {
    return instance.provideDecryptionHelper();
  }
}
