package com.zenvafen.cameratranslator.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * The app's Dagger scopes: one instance per application component, per voice-to-voice service
 * component, and per screen subcomponent.
 */
public final class DaggerScope {

    private DaggerScope() {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface VoiceToVoiceScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityScope {
    }
}
