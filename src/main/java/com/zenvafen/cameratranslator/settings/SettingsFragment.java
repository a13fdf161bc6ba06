/*
 * Runs the settings screen. It puts a card list from the material-about base class inside its own
 * scrolling layout, next to social-link buttons, premium banners and a version label. Each card
 * item calls a presenter method, and the SettingsContract.View methods here are the view side the
 * presenter works through: dialogs, store launches, purchase requests and cleared-data notices.
 * Injection in onCreate must run before any view code reads premiumHelper. The hosting activity
 * must implement SettingsListener, which receives font-size and purchase requests. Subscription
 * labels are stored by updatePremiumPrice and shown only once the cards are built again.
 */
package com.zenvafen.cameratranslator.settings;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.util.Utils;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.materialabout.MaterialAboutFragment;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionItem;
import com.zenvafen.helper.materialabout.items.MaterialAboutActionSwitchItem;
import com.zenvafen.helper.materialabout.model.MaterialAboutCard;
import com.zenvafen.helper.materialabout.model.MaterialAboutList;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;

import javax.inject.Inject;

import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.Sku;

/**
 * The base class is typed with this view contract and its presenter; createPresenter supplies the
 * presenter instance that the card items and dialogs call into.
 */
public class SettingsFragment extends MaterialAboutFragment<SettingsContract.View, SettingsPresenter>
    implements SettingsContract.View{

    public static final String TAG = "SettingsFragment";
    /**
     * Request code for the premium panel opened from the banner; onActivityResult matches it to
     * decide whether to follow up with the limited-offer panel.
     */
    private static final int REQUEST_CODE_SHOW_PREMIUM = 1000;

    /**
     * Result codes handed to the hosting activity's setResult after a clear: 120 after history and
     * 121 after favourites, kept distinct so the receiver can tell which data was removed.
     */
    private static final int RESULT_CLEARED_HISTORY = 120;
    private static final int RESULT_CLEARED_FAVOURITES = 121;

    /**
     * Profile pages opened by the four social image buttons through openExternalUrl.
     */
    private static final String URL_FACEBOOK = "https://www.facebook.com/examplecompany/";
    private static final String URL_TWITTER = "https://twitter.com/examplecompany";
    private static final String URL_INSTAGRAM = "https://www.instagram.com/examplecompany/?hl=en";
    private static final String URL_LINKEDIN = "https://www.linkedin.com/company/examplecompany/";

    private static final String IS_WEEKLY_SUBSCRIPTION = "camera_is_weekly_subscription";

    /**
     * View fields filled when ButterKnife binds the inflated layout in onCreateView; they are only
     * usable after that bind.
     */
    @BindView(R.id.fragment_setting_nestedScrollView_main)
    NestedScrollView nestedScrollView;
    @BindView(R.id.fragment_setting_frameLayout_content)
    FrameLayout frameLayoutContent;

    @BindView(R.id.fragment_setting_banner_goToPremium)
    View bannerGoToPremium;
    @BindView(R.id.fragment_setting_banner_manageSuscription)
    View bannerManageSuscription;

    @BindView(R.id.fragment_setting_imageButton_facebook)
    AppCompatImageButton imageButtonFacebook;
    @BindView(R.id.fragment_setting_imageButton_linkedin)
    AppCompatImageButton imageButtonLinkedin;
    @BindView(R.id.fragment_setting_imageButton_instagram)
    AppCompatImageButton imageButtonInstagram;
    @BindView(R.id.fragment_setting_imageButton_twitter)
    AppCompatImageButton imageButtonTwitter;
    @BindView(R.id.fragment_setting_textView_version)
    AppCompatTextView appCompatTextViewVersion;

    @BindColor(R.color.colorPrimary)
    int colorPrimary;


    /**
     * Hosting activity, cast in onAttach and cleared in onDetach; every call through it is guarded
     * against null, so those calls do nothing while the fragment is detached.
     */
    private SettingsListener settingListener;

    // Subscription SKUs fields
    private String oneMonthPrice;
    private String oneYearPrice;

    /**
     * Filled by the application component's inject call in onCreate.
     */
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    LimitedOfferPanelLauncher launcherLimitOffer;
    @Inject
    RemoteConfigHelper remoteConfigHelper;

    public static SettingsFragment newInstance(){
        return new SettingsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before onResume and onCreateView, which both read premiumHelper.
        Application.getApplicationComponent().inject(this);
        // The retained instance survives configuration changes, so injected helpers and the stored
        // price labels persist without repeating onCreate.
        setRetainInstance(true);
    }

    @Override
    public void onResume(){
        super.onResume();

        // Checked on every resume, so returning from a purchase flow swaps the banners; exactly
        // one of the two banners is visible.
        bannerGoToPremium.setVisibility(premiumHelper.isUserPremium() ? View.GONE : View.VISIBLE);
        bannerManageSuscription.setVisibility(premiumHelper.isUserPremium() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        // Throws ClassCastException if the hosting context does not implement SettingsListener.
        settingListener = (SettingsListener)context;

    }

    @Override
    public void onDetach(){
        super.onDetach();

        settingListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment returns the root and the system
        // attaches it.
        View viewRoot = inflater.inflate(R.layout.fragment_setting, container, false);

        // Binding must happen before frameLayoutContent, the buttons and the banners are touched
        // below.
        ButterKnife.bind(this, viewRoot);

        // The base class's own view holding the card list is created separately and then placed
        // inside frameLayoutContent.
        View materialAboutList = super.onCreateView(inflater, container, savedInstanceState);

        //To avoid nested scrollview in a RecyclerView
        if(materialAboutList != null){
            // Turning off nested scrolling lets the outer NestedScrollView move the whole page,
            // list included, as one scroll.
            RecyclerView recyclerViewMaterialAbout = (RecyclerView)materialAboutList.findViewById(R.id.mal_recyclerview);
            recyclerViewMaterialAbout.setNestedScrollingEnabled(false);
        }

        frameLayoutContent.addView(materialAboutList);

        imageButtonFacebook.setOnClickListener(v -> openExternalUrl(URL_FACEBOOK));
        imageButtonTwitter.setOnClickListener(v -> openExternalUrl(URL_TWITTER));
        imageButtonInstagram.setOnClickListener(v -> openExternalUrl(URL_INSTAGRAM));
        imageButtonLinkedin.setOnClickListener(v -> openExternalUrl(URL_LINKEDIN));

        // The panel is built with REQUEST_CODE_SHOW_PREMIUM, so closing it leads back to
        // onActivityResult here.
        bannerGoToPremium.setOnClickListener(v -> {

            premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                    .panelPremiumReason(PremiumPanelReason.SETTINGS)
                    .build(SettingsFragment.this, REQUEST_CODE_SHOW_PREMIUM));

        });

        // Fills the version label from setting_version with the app name and the package's
        // versionName; if the package lookup fails, the trace is printed and the label keeps its
        // layout text.
        if (getActivity() != null) {
            try {
                PackageManager packageManager = getActivity().getPackageManager();
                if (packageManager != null) {
                    PackageInfo packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
                    String appName = getResources().getString(R.string.app_name);
                    appCompatTextViewVersion.setText(getString(R.string.setting_version, appName, packageInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }

        return viewRoot;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // resultCode is ignored and only the current premium state decides. A user who leaves the
        // premium panel without subscribing gets the limited-offer panel, built without a request
        // code. All other requests fall through to the base class.
        if (requestCode == REQUEST_CODE_SHOW_PREMIUM) {
            if (!premiumHelper.isUserPremium()) {
                premiumHelper.openPremiumActivity(launcherLimitOffer.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.SETTINGS)
                        .build(SettingsFragment.this, null));
            }


        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @NonNull
    @Override
    public SettingsPresenter createPresenter(){
        // The presenter comes from the application component rather than being constructed here.
        return Application.getApplicationComponent().getSettingPresenter();
    }

    @Override
    public void showFontSizeDialog(int sizeFont){

        if(settingListener != null)
            settingListener.showFontSizeDialog(sizeFont);

    }

    @Override
    public void showClearAllTranslationsDialog(){
        // Only the positive button triggers the clear. The negative button has no handler, so
        // choosing it just closes the dialog.
        new MaterialDialog.Builder(getActivity())
                .content(R.string.clear_history_question)
                .positiveText(R.string.Ok)
                .onPositive((dialog, which) -> {

                    presenter.clearAllTranslations();

                })
                .negativeText(R.string.no)
                .show();
    }

    @Override
    public void showClearAllFavouritesDialog(){
        new MaterialDialog.Builder(getActivity())
                .content(R.string.clear_favourites_question)
                .positiveText(R.string.Ok)
                .onPositive((dialog, which) -> {

                    presenter.clearAllFavourites();

                })
                .negativeText(R.string.no)
                .show();
    }

    @Override
    public void showDictionary() {
        // Opens the app with this package name if installed, otherwise its store listing.
        Helper.launchAppOrPlayStore(getActivity(), "com.zenvafen.dictionary");
    }

    @Override
    public void showConverterPDF() {
        Helper.launchAppOrPlayStore(getActivity(), "com.zenvafen.pdfconverter");
    }

    @Override
    public void showMoreApps() {
        Helper.launchPriridexPlayStore(getActivity());
    }

    @Override
    public void showWebsite(){
        Helper.launchPriridexWebsite(getActivity());
    }

    @Override
    public void showPrivacyPolicy() {
        Helper.launchPriridexPrivacyPolicy(getActivity());
    }

    @Override
    public void showContactUs() {
        Helper.launchPriridexContactUs(getActivity(), "com.languages.clubs.easy.translator.gotranslate");
    }

    @Override
    public MaterialAboutList getMaterialAboutList(Context c) {

        assert getContext() != null;
        // A single title colour is resolved once and applied to every card built below.
        int colorPrimary = ContextCompat.getColor(getContext(), R.color.ColorPrimary);

        MaterialAboutCard.Builder settingsCard = new MaterialAboutCard.Builder();

        settingsCard.title(getString(R.string.settings));
        settingsCard.titleColor(colorPrimary);
        // Items hold presenter method references, so a tap calls straight into the presenter with
        // no view logic in between.
        settingsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.font_size))
                .icon(R.drawable.ic_format_size_grey_48dp)
                .setOnClickAction(presenter::onClickFontSize)
                .build());

        settingsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.clear_all))
                .icon(R.drawable.ic_clear_history)
                .setOnClickAction(presenter::onClickClearAllTranslations)
                .build());

        settingsCard.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.clear_all_favourites))
                .icon(R.drawable.ic_clear_favorites)
                .setOnClickAction(presenter::onClickClearAllFavourites)
                .build());

        MaterialAboutCard.Builder translation = new MaterialAboutCard.Builder();

        translation.title(getString(R.string.translation_settings));
        translation.titleColor(colorPrimary);
        // The switch's checked state is read from the presenter each time the cards are built, so
        // a rebuild reflects the stored preference.
        translation.addItem(new MaterialAboutActionSwitchItem.Builder()
                .text(R.string.auto_speak)
                .icon(R.drawable.ic_auto_play)
                .subText(R.string.auto_speak_info)
                .checked(presenter.isAutoSpeakTranslation())
                .showIcon(true)
                .setOnClickAction(presenter::onClickedAutoSpeakAfterTextTranslation)
                .build());
        translation.addItem(new MaterialAboutActionSwitchItem.Builder()
                .text(R.string.auto_clear_text)
                .subText(R.string.auto_clear_text_info)
                .icon(R.drawable.ic_auto_clear)
                .checked(presenter.isClearTextAfterTranslationEnabled())
                .showIcon(true)
                .setOnClickAction(presenter::onClickedClearTextAfterTextTranslation)
                .build());

        MaterialAboutCard.Builder recommendedApp = new MaterialAboutCard.Builder();

        recommendedApp.title(getString(R.string.recommended_app));
        recommendedApp.titleColor(colorPrimary);
        recommendedApp.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.search_by_image_app_name)
                .subText(getString(R.string.search_by_image_sub_text))
                .icon(R.drawable.icon_search_image)
                .setOnClickAction(presenter::onClickSearchImage)
                .build());

        // The subscription card shows the oneMonthPrice and oneYearPrice labels; it is only added
        // for non-premium users.
        MaterialAboutCard.Builder premiumAboutPage = new MaterialAboutCard.Builder();

        premiumAboutPage.title(getString(R.string.subscription));
        premiumAboutPage.titleColor(colorPrimary);
        premiumAboutPage.addItem(new MaterialAboutActionItem.Builder()
                .text(oneMonthPrice)
                .subText(R.string.subscription_1_month_summary)
                .icon(R.drawable.ic_one_month_premium)
                .setOnClickAction(presenter::onClickOneMonthPremium)
                .build());
        premiumAboutPage.addItem(new MaterialAboutActionItem.Builder()
                .text(oneYearPrice)
                .subText(R.string.subscription_1_year_summary)
                .icon(R.drawable.ic_one_year_premium)
                .setOnClickAction(presenter::onClickOneYearPremium)
                .build());


        MaterialAboutCard.Builder action = new MaterialAboutCard.Builder();

        action.title(getString(R.string.more_app));
        action.titleColor(colorPrimary);
        // The share action passes the current activity so the presenter can start the share from
        // it.
        action.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.share_this_app)
                .icon(R.drawable.ic_share_blue)
                .setOnClickAction(() -> {

                    presenter.shareApp(getActivity());

                })
                .build());


        action.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.setting_screen_dictionary))
                .icon(R.drawable.icon_dictionary_with_background)
                .setOnClickAction(presenter::onClickDictionary)
                .build());

        action.addItem(new MaterialAboutActionItem.Builder()
                .text(R.string.rate_now)
                .icon(R.drawable.ic_rate)
                .setOnClickAction(presenter::onClickedRateMyApp)
                .build());

        action.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.more_app))
                .icon(R.drawable.icon_play_store)
                .setOnClickAction(presenter::onClickMoreApps)
                .build());

        MaterialAboutCard.Builder about = new MaterialAboutCard.Builder();

        about.title(getString(R.string.about));
        about.titleColor(colorPrimary);
        about.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.website))
                .subText(R.string.priridex_website_url)
                .icon(R.drawable.ic_priridex_letters)
                .setOnClickAction(presenter::onClickWebsite)
                .build());

        about.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.privacy_policy))
                .icon(R.drawable.ic_security_green_48dp)
                .setOnClickAction(presenter::onClickPrivacyPolicy)
                .build());

        about.addItem(new MaterialAboutActionItem.Builder()
                .text(getString(R.string.contact_us))
                .icon(R.drawable.ic_email_orange_48dp)
                .setOnClickAction(presenter::onClickContactUs)
                .build());

        // Cards are added in a fixed order: settings, translation, subscription, recommended app,
        // more apps, about. A premium user gets five cards because the subscription card is
        // skipped.
        MaterialAboutList materialAboutList = new MaterialAboutList();

        materialAboutList.addCard(settingsCard.build());
        materialAboutList.addCard(translation.build());
        if (!premiumHelper.isUserPremium()) {
            materialAboutList.addCard(premiumAboutPage.build());
        }
        materialAboutList.addCard(recommendedApp.build());
        materialAboutList.addCard(action.build());
        materialAboutList.addCard(about.build());

        return materialAboutList;
    }

    @Override
    public void updatePremiumPrice(Sku sku1Month, Sku skuYear){

        // Both SKUs are needed for prices. With a trial the month label reads "<month title> -
        // <start free trial>", otherwise "<month title> - <price>". The year label always shows
        // its price. If either SKU is null, both labels fall back to the bare titles.
        if(sku1Month != null && skuYear != null){

            if(Utils.hasFreeTrial(sku1Month)) {
                oneMonthPrice = getString(R.string.subscription_1_month_title) +
                        " - " + getString(R.string.start_free_trial);
            }else{
                oneMonthPrice = getString(R.string.subscription_1_month_title) + " - " + sku1Month.price;
            }

            oneYearPrice = getString(R.string.subscription_1_year_title) + " - " + skuYear.price;

        }else{

            oneMonthPrice = getString(R.string.subscription_1_month_title);
            oneYearPrice = getString(R.string.subscription_1_year_title);

        }

        // The label fields are read only when getMaterialAboutList builds the cards, so the card
        // list has to be created again after they change.
        createCardList();

    }

    @Override
    public void showPremiumOneMonth() {
        // Passes the monthly subscription's product id to the activity, which runs the purchase;
        // nothing happens while detached.
        if(settingListener != null)
            settingListener.onOpenBuySubscription(premiumHelper.getSubscriptionMonthly().getProductId());
    }

    @Override
    public void showPremiumOneYear() {
        if(settingListener != null)
            settingListener.onOpenBuySubscription(premiumHelper.getSubscriptionYearly().getProductId());
    }

    @Override
    public void finishPurchaseSubscription(Purchase purchase){
        // Forwards the completed purchase to the presenter, which decides what follows.
        presenter.onFinishPurchaseSubscription(purchase);
    }

    @Override
    public void showSearchImage() {
        Helper.launchAppOrPlayStore(getActivity(), "com.applifex.search.images.photo.recognition");
    }

    @Override
    public void clearedHistory(){

        // After the toast, the result code is stored on the activity, so whoever started it
        // receives RESULT_CLEARED_HISTORY when it finishes.
        Toast.makeText(getContext(), R.string.history_cleared, Toast.LENGTH_LONG).show();

        assert getActivity() != null;
        getActivity().setResult(RESULT_CLEARED_HISTORY);

    }

    @Override
    public void clearedFavourites(){

        // Same pattern as clearedHistory, but reporting RESULT_CLEARED_FAVOURITES.
        Toast.makeText(getContext(), R.string.favourites_cleared, Toast.LENGTH_LONG).show();

        assert getActivity() != null;
        getActivity().setResult(RESULT_CLEARED_FAVOURITES);

    }

    @Override
    public void showPlayStoreRateApp() {

        // Skipped when the fragment has no activity.
        if (getActivity() != null)
            Helper.showPlayStoreForApp(getActivity(), "com.languages.clubs.easy.translator.gotranslate");

    }

    private void openExternalUrl(String url) {

        // ACTION_VIEW with the parsed URI lets the system choose an app able to open the link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }
}
