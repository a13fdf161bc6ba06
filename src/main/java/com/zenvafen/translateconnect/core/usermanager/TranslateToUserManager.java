package com.zenvafen.translateconnect.core.usermanager;

import com.zenvafen.translateconnect.core.net.response.ProfileData;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The signed-in user's profile: the last one loaded or saved, else fetched from the account
 * service with the stored account's token.
 */
public class TranslateToUserManager {

    private final TranslateToWebService api;
    private volatile ProfileData profile;

    public TranslateToUserManager(TranslateToWebService api) {
        this.api = api;
    }

    public void setProfile(ProfileData profile) {
        this.profile = profile;
    }

    public Single<ProfileData> getProfile() {
        return Single.defer(() -> {
            ProfileData known = profile;
            return known != null ? Single.just(known) : api.me().doOnSuccess(this::setProfile);
        });
    }

    public Completable updateProfile(ProfileData profile) {
        return Completable.fromAction(() -> setProfile(profile));
    }
}
