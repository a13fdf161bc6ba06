package com.zenvafen.translateconnect.core.repositories;

import io.reactivex.Single;

/**
 * The user's premium state and conversation coins.
 */
public interface UserMetadataRepository {

    Single<Boolean> isPremiumUser();

    /**
     * Spends one conversation coin and emits the coins left. Fails with UserIsPremiumWithNoCoins or
     * NotEnoughCoins when none is left.
     */
    Single<Long> consumeConversationsCreditAndGet();

    class UserIsPremiumWithNoCoins extends Exception {
    }

    class NotEnoughCoins extends Exception {
    }
}
