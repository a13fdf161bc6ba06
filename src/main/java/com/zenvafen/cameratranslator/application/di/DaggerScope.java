package com.zenvafen.cameratranslator.application.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Dagger scopes: one instance per application, per screen component, or per voice-to-voice
 * service component.
 */
public class DaggerScope {

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ApplicationScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ActivityScope {
    }

    @Scope
    @Retention(RetentionPolicy.RUNTIME)
    public @interface VoiceToVoiceScope {
    }
}
