package com.zenvafen.cameratranslator.settings;

/**
 * What SettingsFragment asks of its host activity: the font-size dialog and a subscription
 * purchase. SettingsActivity implements it.
 */
public interface SettingsListener {

    void showFontSizeDialog(int currentFontIndex);

    void onOpenBuySubscription(String productId);
}
