/*
 * Speech input graph; its only exit opens a Connect graph, which inherits this graph's speech
 * recogniser binding.
 */
package com.zenvafen.translateconnect.dependencyInjection.speechToText;

import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectComponent;
import com.zenvafen.translateconnect.dependencyInjection.connect.ConnectModule;

import dagger.Subcomponent;

@Subcomponent(modules = SttModule.class)
public interface SttComponent {

    ConnectComponent plus(ConnectModule module);
}
