package com.zenvafen.translateconnect.app.views;

import androidx.annotation.StringRes;

import com.zenvafen.translateconnect.R;

/**
 * The premium advice the Talk screen shows, with its message. UNDEFINED is "no advice shown".
 */
public enum AdviceType {
    UNDEFINED(0),
    AUTOMIC_IS_FOR_PREMIUM(R.string.v2v_advice_automic_is_for_premium),
    LOW_CREDIT(R.string.v2v_advice_low_credit),
    REACH_CREDIT_LIMIT(R.string.v2v_advice_reach_credit_limit);

    @StringRes
    private final int value;

    AdviceType(@StringRes int value) {
        this.value = value;
    }

    @StringRes
    public int getValue() {
        return value;
    }
}
