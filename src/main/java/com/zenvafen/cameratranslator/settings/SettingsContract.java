/*
 * Declares the MVP pair for the settings screen. View lists what the screen can show or update,
 * and Presenter lists the user actions and requests it reacts to. Several View methods are driven
 * by billing: SettingsActivity calls finishPurchaseSubscription after the thank-you dialog and
 * updatePremiumPrice after the inventory loads.
 */
package com.zenvafen.cameratranslator.settings;

import androidx.fragment.app.FragmentActivity;

import com.hannesdorfmann.mosby3.mvp.MvpView;

import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

public interface SettingsContract {

    /**
     * Extends Mosby's MvpView so a presenter can attach to and detach from the implementing
     * screen.
     */
    interface View extends MvpView {

        void showWebsite();
        void showClearAllTranslationsDialog();
        void showClearAllFavouritesDialog();
        void showContactUs();
        void clearedHistory();
        void showFontSizeDialog(int currentFontsizeIndex);
        void clearedFavourites();
        void showPrivacyPolicy();
        void showConverterPDF();
        void showDictionary();
        void showSearchImage();
        void showPremiumOneMonth();
        void showPremiumOneYear();
        void finishPurchaseSubscription(Purchase purchase);
        /**
         * Either Sku may be null, as InventoryCallback passes null when no product or matching SKU
         * was loaded.
         */
        void updatePremiumPrice(Sku monthly, Sku yearly);
        void showPlayStoreRateApp();
        void showMoreApps();
    }

    interface Presenter {

        void onClickWebsite();
        void onClickClearAllTranslations();
        void clearAllTranslations();
        void clearAllFavourites();
        void onClickClearAllFavourites();
        void onClickContactUs();
        void onClickFontSize();
        void onClickPrivacyPolicy();
        void onClickConverter();
        void onClickDictionary();
        void onClickSearchImage();
        void onClickOneMonthPremium();
        void onClickOneYearPremium();
        void onFinishPurchaseSubscription(Purchase purchase);
        void onClickedRateMyApp();
        void onClickMoreApps();
        /**
         * Unlike the click handlers, it takes the activity to act from as a parameter instead of
         * relying on the attached view.
         */
        void shareApp(FragmentActivity activity);
    }
}
