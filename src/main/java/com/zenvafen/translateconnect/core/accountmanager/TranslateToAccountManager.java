package com.zenvafen.translateconnect.core.accountmanager;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The signed-in TranslateTo account kept in Android's account store, with its service token.
 */
public interface TranslateToAccountManager {

    /**
     * The stored account's token; fails with NoAccountException when there is no account or token.
     */
    Single<String> getToken();

    /**
     * Stores the account for email with token; with removeOthers, any other account of this type is
     * removed first, so this becomes the one account.
     */
    Completable addAccount(String email, String token, boolean removeOthers);

    /**
     * Replaces the stored account's token; fails with NoAccountException when there is no account.
     */
    Completable updateToken(String token);

    /**
     * Removes the stored accounts; emits whether all were removed.
     */
    Single<Boolean> startRemoveAccount();
}
