package com.zenvafen.translateconnect.core.repositories;

import android.content.Context;

import com.sellevex.premium.PremiumHelper;
import com.zenvafen.translateconnect.core.net.service.TranslateToWebService;

import io.reactivex.Single;

/**
 * Premium comes from the purchases PremiumHelper knows; the coins are the signed-in account's
 * balance on the account service, spent there one per conversation turn, so nothing is kept on
 * the device. The limit configurations say how the service tops the balance up: for talk (one
 * device), which spends coins here, and for connect (two devices).
 */
public class UserMetadataRepositoryImpl implements UserMetadataRepository {

    private final TranslateToWebService api;
    private final PremiumHelper premiumHelper;
    private final CoinsLimitConfiguration talkLimit;

    public UserMetadataRepositoryImpl(Context context,
                                      TranslateToWebService api,
                                      PremiumHelper premiumHelper,
                                      CoinsLimitConfiguration talkLimit,
                                      CoinsLimitConfiguration connectLimit) {
        this.api = api;
        this.premiumHelper = premiumHelper;
        this.talkLimit = talkLimit;
    }

    @Override
    public Single<Boolean> isPremiumUser() {
        return Single.fromCallable(premiumHelper::isUserPremium);
    }

    @Override
    public Single<Long> consumeConversationsCreditAndGet() {
        return api.consumeCoin(talkLimit.coins, talkLimit.minimumCoins, talkLimit.resetMillis)
                .flatMap(response -> "success".equals(response.getStatus())
                        ? Single.just(response.getCoin())
                        : isPremiumUser().flatMap(premium -> Single.<Long>error(premium
                                ? new UserIsPremiumWithNoCoins()
                                : new NotEnoughCoins())));
    }

    /**
     * The balance is topped up to coins every resetMillis; no coin is spent at or below
     * minimumCoins.
     */
    public static class CoinsLimitConfiguration {
        private final int coins;
        private final int minimumCoins;
        private final long resetMillis;

        public CoinsLimitConfiguration(int coins, int minimumCoins, long resetMillis) {
            this.coins = coins;
            this.minimumCoins = minimumCoins;
            this.resetMillis = resetMillis;
        }
    }
}
