/*
 * Turns settings-screen clicks into calls on the attached view. It also owns the few actions that
 * change state: clearing history or favourites in the translation database, passing finished
 * purchases to the premium helper, flipping two boolean settings in AppSettings, and opening a
 * share chooser. The constructor takes nothing, so every field is set by injection after
 * construction and must be in place before any method runs. Most methods go through
 * ifViewAttached, so a click that arrives after the view has detached does nothing.
 */
package com.zenvafen.cameratranslator.settings;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.sellevex.premium.PremiumHelper;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.zenvafen.cameratranslator.AppSettings;
import com.zenvafen.cameratranslator.Database.TranslationDatabaseManagerHelper;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.helper.config.AppConfigService;
import com.zenvafen.helper.utils.AesCryptoHelper;
import com.zenvafen.helper.utils.AppUtil;
import com.zenvafen.translateconnect.core.accountmanager.TranslateToAccountManager;
import com.zenvafen.translateconnect.core.firebase.FbRealtimeDbService;
import com.zenvafen.translateconnect.core.net.service.TranslateToService;
import com.zenvafen.translateconnect.core.usermanager.TranslateToUserManager;

import javax.inject.Inject;

import org.solovyev.android.checkout.Purchase;

public class SettingsPresenter extends MvpBasePresenter<SettingsContract.View>
    implements SettingsContract.Presenter{

    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject
    TranslationDatabaseManagerHelper translationDatabaseManagerHelper;
    @Inject
    PremiumHelper mPremiumHelper;
    @Inject
    TranslateToUserManager translateToUserManager;
    @Inject
    TranslateToAccountManager translateToAccountManager;
    @Inject
    TranslateToService translateTo;
    @Inject
    AppUtil appUtil;
    @Inject
    FbRealtimeDbService fbRealtimeDbService;
    @Inject
    AppConfigService appConfigService;
    @Inject
    AesCryptoHelper aesCryptoHelper;
    @Inject
    AppSettings appSettings;

    @Inject
    public SettingsPresenter() {
    }

    @Override
    public void onClickFontSize() {
        // Passes the stored font size index so the dialog can open on the current choice rather
        // than a default.
        ifViewAttached(view -> view.showFontSizeDialog(applicationPreferenceHelper.getFontSizeIndex()));
    }

    @Override
    public void onClickClearAllTranslations() {
        // Only asks the view for a confirmation dialog; the rows are deleted later, in
        // clearAllTranslations, once the view calls back.
        ifViewAttached(view -> view.showClearAllTranslationsDialog());
    }

    @Override
    public void onClickClearAllFavourites() {
        ifViewAttached(view -> view.showClearAllFavouritesDialog());
    }

    @Override
    public void clearAllTranslations() {
        // The database is cleared before the view is told, so a refresh triggered by
        // clearedHistory sees the emptied table; the clear still runs when no view is attached.
        translationDatabaseManagerHelper.clear();
        ifViewAttached(view -> view.clearedHistory());
    }

    @Override
    public void clearAllFavourites() {
        // Same order as clearAllTranslations: the favourites are removed first, then the view is
        // notified if it is still attached.
        translationDatabaseManagerHelper.clearFavourites();
        ifViewAttached(view -> view.clearedFavourites());
    }

    @Override
    public void onClickOneMonthPremium() {
        ifViewAttached(view -> view.showPremiumOneMonth());
    }

    @Override
    public void onClickOneYearPremium() {
        ifViewAttached(view -> view.showPremiumOneYear());
    }

    @Override
    public void onClickDictionary() {
        ifViewAttached(view -> view.showDictionary());
    }

    @Override
    public void onClickConverter() {
        ifViewAttached(view -> view.showConverterPDF());
    }

    @Override
    public void onClickMoreApps() {
        ifViewAttached(view -> view.showMoreApps());
    }

    @Override
    public void onClickWebsite() {
        ifViewAttached(view -> view.showWebsite());
    }

    @Override
    public void onClickPrivacyPolicy() {
        ifViewAttached(view -> view.showPrivacyPolicy());
    }

    @Override
    public void onClickContactUs() {
        ifViewAttached(view -> view.showContactUs());
    }

    @Override
    public void onFinishPurchaseSubscription(Purchase purchase) {
        // The purchase goes straight to the premium helper, and the view is not notified here.
        mPremiumHelper.processPurchase(purchase);
    }

    @Override
    public void onClickSearchImage() {
        ifViewAttached(view -> view.showSearchImage());
    }

    @Override
    public void shareApp(FragmentActivity fragmentActivity) {
        // ACTION_SEND with a text/plain type lets any app that accepts plain text receive the
        // shared message.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The shared text comes from string resources, so it follows the device locale.
        intent.putExtra(Intent.EXTRA_TEXT, fragmentActivity.getResources().getString(R.string.share_translate_voice));
        // createChooser makes the system show the app picker every time instead of reusing a
        // remembered default.
        fragmentActivity.startActivity(Intent.createChooser(intent, fragmentActivity.getResources().getString(R.string.Share)));
    }

    @Override
    public void onClickedRateMyApp() {
        ifViewAttached(view -> view.showPlayStoreRateApp());
    }

    void onClickedClearTextAfterTextTranslation(){
        // The flip runs only inside ifViewAttached, so with no view attached the setting stays as
        // it was. It reads the current value and writes its negation, so true becomes false and
        // false becomes true.
        ifViewAttached(view -> appSettings.setClearTextAfterTextTranslation(!appSettings.isClearTextAfterTextTranslation()));

    }

    /**
     * Reads the same stored value that onClickedClearTextAfterTextTranslation flips, so it
     * reflects the latest toggle.
     */
    public boolean isClearTextAfterTranslationEnabled(){
        return appSettings.isClearTextAfterTextTranslation();
    }

    void onClickedAutoSpeakAfterTextTranslation(){
        // Unlike the clear-text toggle, this flip happens whether or not a view is attached; a
        // stored false becomes true.
        appSettings.setEnableAutoSpeakAfterTextTranslation(!appSettings.isEnableAutoSpeakAfterTextTranslation());
    }


    public boolean isAutoSpeakTranslation(){
        return appSettings.isEnableAutoSpeakAfterTextTranslation();
    }

}
