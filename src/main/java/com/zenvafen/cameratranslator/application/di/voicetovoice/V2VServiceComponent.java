/*
 * Declares the voice-to-voice scoped component, combining V2VServiceModule and V2VModule with
 * bindings taken from ApplicationComponent.
 */
package com.zenvafen.cameratranslator.application.di.voicetovoice;

import com.zenvafen.cameratranslator.application.di.DaggerScope;
import com.zenvafen.cameratranslator.application.di.app.ApplicationComponent;

import dagger.Component;

@DaggerScope.VoiceToVoiceScope
@Component(modules = {V2VServiceModule.class, V2VModule.class},
        dependencies = ApplicationComponent.class)
public interface V2VServiceComponent {
}
