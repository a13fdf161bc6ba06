/*
 * Wraps Android's AccountManager in RxJava types, limited to accounts of one type. getToken and
 * updateToken act on the first stored account of that type, and addAccount can first remove every
 * other account, leaving a single one. The work runs inside fromCallable or fromAction, so nothing
 * happens before subscription and thrown exceptions arrive as errors. Only startRemoveAccount
 * moves its result to the Android scheduler.
 */
package com.zenvafen.translateconnect.core.accountmanager;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.zenvafen.helper.exception.NoAccountException;
import com.zenvafen.helper.rx.RxScheduler;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Keeps the TranslateTo account in Android's account store, under the account type given: the
 * account is named by the user's email and holds the service token as its auth token.
 */
public class TranslateToAccountManagerImpl implements TranslateToAccountManager {

    private final RxScheduler rxScheduler;
    private final AccountManager accountManager;
    /**
     * Serves both as the account type and as the auth-token type in the peek and set calls.
     */
    private final String accountType;

    public TranslateToAccountManagerImpl(Context context, RxScheduler rxScheduler, AccountManager accountManager, String accountType) {
        this.rxScheduler = rxScheduler;
        this.accountManager = accountManager;
        this.accountType = accountType;
    }

    @Override
    public Single<String> getToken() {
        return Single.fromCallable(() -> {
            // Reads the stored token without prompting. When no account exists, account() throws
            // NoAccountException before this call is made.
            String token = accountManager.peekAuthToken(account(), accountType);
            if (token == null) {
                throw new NoAccountException();
            }
            return token;
        });
    }

    @Override
    public Completable addAccount(String email, String token, boolean removeOthers) {
        return Completable.fromAction(() -> {
            Account account = new Account(email, accountType);
            if (removeOthers) {
                for (Account other : accountManager.getAccountsByType(accountType)) {
                    // Account equality compares name and type, so an account with the same email
                    // is kept. addAccountExplicitly then leaves it in place, and setAuthToken only
                    // replaces its token.
                    if (!other.equals(account)) {
                        accountManager.removeAccountExplicitly(other);
                    }
                }
            }
            accountManager.addAccountExplicitly(account, null, null);
            accountManager.setAuthToken(account, accountType, token);
        });
    }

    @Override
    public Completable updateToken(String token) {
        return Completable.fromAction(() -> accountManager.setAuthToken(account(), accountType, token));
    }

    /**
     * Answers on the UI thread, where the login screen is shown next.
     */
    @Override
    public Single<Boolean> startRemoveAccount() {
        return Single.fromCallable(() -> {
            // Starts as true and is ANDed with each removal result, so one failed removal makes
            // the result false. With no accounts it stays true.
            boolean removed = true;
            for (Account account : accountManager.getAccountsByType(accountType)) {
                removed &= accountManager.removeAccountExplicitly(account);
            }
            return removed;
        }).observeOn(rxScheduler.android());
    }

    private Account account() throws NoAccountException {
        Account[] accounts = accountManager.getAccountsByType(accountType);
        if (accounts.length == 0) {
            throw new NoAccountException();
        }
        // When several accounts of this type exist, the first one the store returns is used.
        return accounts[0];
    }
}
