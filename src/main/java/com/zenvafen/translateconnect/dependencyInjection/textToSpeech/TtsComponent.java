/*
 * Speech output graph; its one method opens a speech input graph nested inside it, which keeps
 * this graph's TtsModule reachable.
 */
package com.zenvafen.translateconnect.dependencyInjection.textToSpeech;

import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttComponent;
import com.zenvafen.translateconnect.dependencyInjection.speechToText.SttModule;

import dagger.Subcomponent;

@Subcomponent(modules = TtsModule.class)
public interface TtsComponent {

    SttComponent plus(SttModule module);
}
