package com.zenvafen.translateconnect.dependencyInjection.connect;

/**
 * The Connect screens' graph adds nothing of its own to the speech graphs above it.
 */
@dagger.Module
public class ConnectModule {
}
