/*
 * Binds VoiceToVoiceService to a VoiceToVoiceServiceImpl built from the Context given at
 * construction and an injected VoiceLanguageProvider.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import android.content.Context;

import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.helper.voiceprovider.VoiceLanguageProvider;
import com.zenvafen.translateconnect.core.service.VoiceToVoiceService;
import com.zenvafen.translateconnect.core.service.VoiceToVoiceServiceImpl;

import dagger.Provides;

@dagger.Module
public class V2VServiceModule {

    private Context context;

    public V2VServiceModule(Context context) {
        this.context = context;
    }

    /**
     * The VoiceToVoiceScope annotation lets one component instance reuse a single service instead
     * of building one per request.
     */
    @DaggerScope.VoiceToVoiceScope
    @Provides
    VoiceToVoiceService provideVoiceToVoiceService(VoiceLanguageProvider voiceLanguageProvider) {
        return new VoiceToVoiceServiceImpl(context, voiceLanguageProvider);
    }
}
