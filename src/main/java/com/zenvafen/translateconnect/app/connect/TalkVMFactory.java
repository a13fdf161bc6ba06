/*
 * A ViewModelProvider.Factory that builds TalkVM from four dependencies received through its
 * injected constructor. ViewModelProvider calls create only when its store has no model for the
 * requested key. The same TalkVM therefore survives configuration changes, while the dependencies
 * stay fixed for the life of the factory.
 */
package com.zenvafen.translateconnect.app.connect;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateconnect.app.onedevice.view.TalkVM;
import com.zenvafen.translateconnect.core.ConnectPremiumLauncherFactories;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

import javax.inject.Inject;

/**
 * Makes the Talk screen's TalkVM from the Connect graph.
 */
public class TalkVMFactory implements ViewModelProvider.Factory {

    /**
     * Held only to be passed to each TalkVM the factory creates.
     */
    private final UserMetadataRepository userMetadataRepository;
    private final TranslateConnectPreferencesRepository preferencesRepository;
    private final PremiumHelper premiumHelper;
    private final ConnectPremiumLauncherFactories premiumLauncherFactories;

    @Inject
    public TalkVMFactory(UserMetadataRepository userMetadataRepository,
                         TranslateConnectPreferencesRepository preferencesRepository,
                         PremiumHelper premiumHelper,
                         ConnectPremiumLauncherFactories premiumLauncherFactories) {
        this.userMetadataRepository = userMetadataRepository;
        this.preferencesRepository = preferencesRepository;
        this.premiumHelper = premiumHelper;
        this.premiumLauncherFactories = premiumLauncherFactories;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted: every call returns a new TalkVM, cast to whatever type was
        // asked for.
        return (T) new TalkVM(userMetadataRepository, preferencesRepository, premiumHelper, premiumLauncherFactories);
    }
}
