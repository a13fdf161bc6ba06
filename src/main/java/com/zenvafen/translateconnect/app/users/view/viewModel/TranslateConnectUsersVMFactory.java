/*
 * The factory receives every dependency of the users screen through its injected constructor and
 * passes a subset to each view model it builds. create checks the requested class. The status view
 * model gets only the context and the account manager, and any other class gets a
 * TranslateConnectUsersVM built from the other nine services. ViewModelProvider keeps each created
 * instance per owner, so create runs once for each view model and owner.
 */
package com.zenvafen.translateconnect.app.users.view.viewModel;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zenvafen.helper.settings.IAppSettingsHelper;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.accountmanager.V2VSettings;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.service.TranslateToAuthenticatedService;
import com.zenvafen.translateconnect.core.repositories.TranslateConnectPreferencesRepository;
import com.zenvafen.translateconnect.core.repositories.UserMetadataRepository;

import javax.inject.Inject;

/**
 * Makes the users screen's view models (TranslateConnectUsersVM and the activity's
 * TranslateConnectUsersStatusVM) from the Connect graph.
 */
public class TranslateConnectUsersVMFactory implements ViewModelProvider.Factory {

    /**
     * Used only by the status view model, which starts the sign-up screen through it.
     */
    private final Context context;
    private final IAppSettingsHelper appSettingsHelper;
    private final AppUtil appUtil;
    private final UserMetadataRepository userMetadataRepository;
    private final LanguageHistory languageHistory;
    private final LanguageHelper languageHelper;
    private final TranslateConnectPreferencesRepository preferencesRepository;
    private final TranslateToAuthenticatedService service;
    private final FbRealtimeDbService fbRealtimeDbService;
    private final V2VSettings v2VSettings;
    /**
     * Passed only to the status view model, which asks it for the token to decide whether a user
     * is logged in.
     */
    private final TranslateToAccountManager accountManager;

    /**
     * All eleven dependencies come from the injection graph. The factory only stores them and
     * builds nothing until create is called.
     */
    @Inject
    public TranslateConnectUsersVMFactory(Context context,
                                          IAppSettingsHelper appSettingsHelper,
                                          AppUtil appUtil,
                                          UserMetadataRepository userMetadataRepository,
                                          LanguageHistory languageHistory,
                                          LanguageHelper languageHelper,
                                          TranslateConnectPreferencesRepository preferencesRepository,
                                          TranslateToAuthenticatedService service,
                                          FbRealtimeDbService fbRealtimeDbService,
                                          V2VSettings v2VSettings,
                                          TranslateToAccountManager accountManager) {
        this.context = context;
        this.appSettingsHelper = appSettingsHelper;
        this.appUtil = appUtil;
        this.userMetadataRepository = userMetadataRepository;
        this.languageHistory = languageHistory;
        this.languageHelper = languageHelper;
        this.preferencesRepository = preferencesRepository;
        this.service = service;
        this.fbRealtimeDbService = fbRealtimeDbService;
        this.v2VSettings = v2VSettings;
        this.accountManager = accountManager;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The comparison is by identity, so only the exact status class matches; a subclass falls
        // through to the users view model.
        if (modelClass == TranslateConnectUsersStatusVM.class) {
            return (T) new TranslateConnectUsersStatusVM(context, accountManager);
        }
        // Every class other than the status view model reaches this line and gets a new
        // TranslateConnectUsersVM, which receives neither the context nor the account manager.
        return (T) new TranslateConnectUsersVM(appSettingsHelper, appUtil, userMetadataRepository, languageHistory,
                languageHelper, preferencesRepository, service, fbRealtimeDbService, v2VSettings);
    }
}
