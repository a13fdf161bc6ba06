/*
 * Builds a Dagger HomeComponent before the activity is created, so the injected helpers and the
 * Mosby presenter exist from the start. TabsFragmentVM's selected button then decides which
 * section fragment main_content shows. The presenter calls back through the HomeView methods. The
 * results of screens this activity starts come back through onActivityResult, which dispatches
 * them by request code to the presenter, the translator fragment or the premium helper. The
 * camera, gallery, photo and document entry points go through the permissions dispatcher. Every
 * resume starts a subscription-reminder check on an io thread, and these checks are disposed with
 * the activity.
 */
package com.zenvafen.cameratranslator.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.color.ColorChooserDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.priridex.premium.view.limitedOffer.LimitedOfferPanelLauncher;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.ads.UnifiedNativeAdAdvanceLoader;
import com.zenvafen.cameratranslator.ColorPalette;
import com.zenvafen.cameratranslator.Database.DocumentDatabaseManagerHelper;
import com.zenvafen.cameratranslator.FileUtil;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.camera.vp.CameraActivity;
import com.zenvafen.cameratranslator.cropresult.CustomCropImageActivity;
import com.zenvafen.cameratranslator.history.HistoryFragment;
import com.zenvafen.cameratranslator.home.di.HomeComponent;
import com.zenvafen.cameratranslator.home.di.HomeModule;
import com.zenvafen.cameratranslator.home.vp.MainActivityContract;
import com.zenvafen.cameratranslator.home.vp.MainActivityPresenter;
import com.zenvafen.cameratranslator.selectdocument.SelectDocumentActivity;
import com.zenvafen.cameratranslator.settings.SettingsActivity;
import com.zenvafen.cameratranslator.util.Utils;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityVMFactory;
import com.zenvafen.cameratranslator.viewmodel.home.MainActivityViewModel;
import com.zenvafen.cameratranslator.viewmodel.home.TabsFragmentVM;
import com.zenvafen.dialogs.CustomDialog;
import com.zenvafen.dialogs.DialogStyle;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.InterstitialAdWrapper;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.remoteconfig.RemoteConfigHelper;
import com.zenvafen.translateconnect.app.onedevice.view.V2VOneDeviceActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.solovyev.android.checkout.Billing;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The main screen: toolbar, the section chosen in the bottom tabs (the translator or the history and
 * favourites), the banner-ad panel and the camera button. It routes what its presenter and the
 * fragments ask for: camera, gallery, crop, documents, Talk, settings, premium panels, rating,
 * interstitials and the subscription reminders.
 */
@RuntimePermissions
public class MainActivity extends MvpActivity<MainActivityContract.HomeView, MainActivityPresenter>
        implements MainActivityContract.HomeView, HomeFragment.HomeFragmentListener,
        HistoryFragment.HistoryFragmentListener, ColorChooserDialog.ColorCallback {

    /**
     * HomeFragment reads the shared text under this extra of the activity's intent.
     */
    private static final String EXTRA_INPUT_TEXT = "INPUT_TEXT";
    /**
     * IMAGE_URI carries a Uri parcelable in the launching intent but a string in the document
     * screen's result. That is why handleIncomingIntent and onActivityResult read it with
     * different getters.
     */
    private static final String EXTRA_TXT_TEXT = "TXT_TEXT";
    private static final String EXTRA_IMAGE_URI = "IMAGE_URI";
    private static final String EXTRA_DOCUMENT_PATH = "DOCUMENT_PATH";

    /**
     * SelectDocumentActivity answers under 5. 99 and 10000 are the language selection's, which
     * HomeFragment handles.
     */
    private static final int REQUEST_SELECT_DOCUMENT = 5;
    private static final int REQUEST_GALLERY = 7;
    private static final int REQUEST_PHOTO = 8;
    /**
     * This value comes from LanguageSelectionActivity and is a case label below. It must be a
     * compile-time constant and must differ from every other request code here, or the switch will
     * not compile.
     */
    private static final int REQUEST_LANGUAGE_SELECTION = LanguageSelectionActivity.REQUEST_CODE;
    private static final int REQUEST_LANGUAGE_SELECTION_SECOND = 10000;
    /**
     * REQUEST_PREMIUM_CROWN is also used by the subscription reminder's go-premium button. Both
     * paths therefore end in the same onActivityResult case.
     */
    private static final int REQUEST_PREMIUM_TALK = 1001;
    private static final int REQUEST_PREMIUM_CROWN = 1002;

    /**
     * Result codes the settings screen returns after clearing a list. Any other settings result
     * only refreshes the action bar.
     */
    private static final int RESULT_CLEARED_HISTORY = 120;
    private static final int RESULT_CLEARED_FAVOURITES = 121;

    @Inject
    DocumentDatabaseManagerHelper documentDatabaseManagerHelper;
    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject
    PremiumHelper mPremiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;
    @Inject
    LimitedOfferPanelLauncher limitedOfferPanelLauncher;
    @Inject
    RemoteConfigHelper remoteConfigHelper;
    @Inject
    Billing mBilling;
    @Inject
    MainActivityVMFactory vmFactory;

    @BindView(R.id.banner_bottom_panel)
    RelativeLayout bannerBottomLayout;
    @BindView(R.id.fab)
    FloatingActionButton translationFromCamera;
    @BindView(R.id.free_toolbar_icon_image_view)
    ImageView freeToolbarIconImageView;
    @BindView(R.id.premium_toolbar_icon_image_view)
    ImageView premiumToolbarIconImageView;
    @BindView(R.id.imageViewSettings)
    ImageView imageViewSettings;
    @BindView(R.id.exit_thank_layout)
    View exitThankLayout;
    @BindView(R.id.main_tool_bar)
    Toolbar toolbar;

    private HomeComponent homeComponent;
    private TabsFragmentVM tabsModel;
    private MainActivityViewModel viewModel;
    /**
     * Non-null exactly while a wait dialog is showing. showPleaseWait and hidePleaseWait use it so
     * that repeated calls add or dismiss at most one dialog.
     */
    private DialogFragment waitDialog;
    /**
     * Collects the reminder check started on each resume. Disposing it in onDestroy keeps a late
     * result from building a dialog for a destroyed activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static void start(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    /**
     * A null text (a share that carried none) opens the translator empty.
     */
    public static void startWithText(Activity activity, String text) {
        Intent intent = createIntent(activity);
        if (text != null) {
            intent.putExtra(EXTRA_INPUT_TEXT, text);
        }
        activity.startActivity(intent);
    }

    public static void startWithImage(Activity activity, Uri imageUri, String type) {
        activity.startActivity(createIntent(activity).putExtra(EXTRA_IMAGE_URI, imageUri));
    }

    public static void startWithDocument(Activity activity, String documentPath, String type) {
        activity.startActivity(createIntent(activity).putExtra(EXTRA_DOCUMENT_PATH, documentPath));
    }

    /**
     * The main screen starts a new task, which also closes the splash that started it.
     */
    private static Intent createIntent(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK, so both
        // flags are set at once.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The component must exist before super.onCreate, where Mosby asks for the presenter.
        homeComponent = Application.getApplicationComponent().plus(new HomeModule(this));
        // Fills every @Inject field, including vmFactory, before onCreate reads any of them.
        homeComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tabs fragment is declared in the layout, so its camera button is there to bind.
        ButterKnife.bind(this);
        toolbar.setTitle(R.string.app_name);

        // Both view models come from the same factory and use this activity as owner. They survive
        // configuration changes, and any caller using the activity as owner gets the same
        // instances.
        viewModel = ViewModelProviders.of(this, vmFactory).get(MainActivityViewModel.class);
        tabsModel = ViewModelProviders.of(this, vmFactory).get(TabsFragmentVM.class);
        // After re-creation, the LiveData hands its last value to this observer again, so
        // showSection runs for the restored section without a new setSelected.
        tabsModel.getSelected().observe(this, this::onSectionSelected);

        // The dispatcher calls onClickCamera only once storage and camera are granted. Otherwise
        // it calls onPermissionDenied or onNeverAskAgain.
        translationFromCamera.setOnClickListener(v -> MainActivityPermissionsDispatcher.onClickCameraWithPermissionCheck(this));
        imageViewSettings.setOnClickListener(v -> SettingsActivity.start(this));
        // Opens the conversation panel with the crown reason. Its result returns under
        // REQUEST_PREMIUM_CROWN and may lead on to the limited offer.
        freeToolbarIconImageView.setOnClickListener(v -> mPremiumHelper.openPremiumActivity(
                mConversationPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.CROWN)
                        .build(this, REQUEST_PREMIUM_CROWN)));

        // Runs only on a fresh start. After re-creation the fragment manager restores the sections
        // itself, and the intent, the rate count and the interstitial must not be handled a second
        // time.
        if (savedInstanceState == null) {
            // The translator is added at once, so it reads the shared text of the intent.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_content, new HomeFragment(), HomeFragment.TAG)
                    .commitNow();
            tabsModel.setSelected(TabsFragmentVM.Button.TRANSLATOR);
            applicationPreferenceHelper.addRateCount();
            showInterstitial(false);
            handleIncomingIntent(getIntent());
        }
    }

    @NonNull
    @Override
    public MainActivityPresenter createPresenter() {
        return homeComponent.homeActivityPresenter();
    }

    private void handleIncomingIntent(Intent intent) {
        // An image wins over a document when both extras are present. An image extra whose Uri is
        // null does nothing, and the document extra is then not checked.
        if (intent.hasExtra(EXTRA_IMAGE_URI)) {
            Uri imageUri = intent.getParcelableExtra(EXTRA_IMAGE_URI);
            if (imageUri != null) {
                presenter.onFinishSelectImage(imageUri.toString());
            }
        } else if (intent.hasExtra(EXTRA_DOCUMENT_PATH)) {
            // The document screen opens the document and records it in the document history.
            SelectDocumentActivity.start(this, intent.getStringExtra(EXTRA_DOCUMENT_PATH));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The reminder check runs on every resume after the presenter resumes. Each check adds one
        // disposable to disposables.
        presenter.resume();
        checkSubscriptionReminders();
    }

    @Override
    protected void onDestroy() {
        // Pending reminder checks are disposed before the presenter stops, so no result reaches
        // the views while they are torn down.
        disposables.dispose();
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // From any other section, Back returns to the translator and does not leave the app.
        if (tabsModel.getCurrent() != TabsFragmentVM.Button.TRANSLATOR) {
            tabsModel.setSelected(TabsFragmentVM.Button.TRANSLATOR);
        } else {
            // The thank-you layout shows for a moment, then the translator closes the app.
            exitThankLayout.setVisibility(View.VISIBLE);
            // After 1000 ms the translator, if present, is asked to exit. If it is missing,
            // nothing closes and the thank-you layout stays visible.
            exitThankLayout.postDelayed(() -> {
                HomeFragment homeFragment = getHomeFragment();
                if (homeFragment != null) {
                    homeFragment.clickExit();
                }
            }, 1000);
        }
    }

    // Sections

    /**
     * Translate and History/Favourites are sections of this screen. Talk and Document open their
     * own screens, so the tab of the section that was showing is selected again.
     */
    private void onSectionSelected(TabsFragmentVM.Button button) {
        switch (button) {
            case TRANSLATOR:
                showSection(HomeFragment.TAG);
                break;
            // The SETTINGS button shows the history section, stored under HistoryFragment.TAG.
            case SETTINGS:
                showSection(HistoryFragment.TAG);
                break;
            case TALK:
                presenter.onTalkClick();
                // Reselecting the previous button runs this observer again with that button.
                tabsModel.setSelected(tabsModel.getPreviousButton());
                break;
            case DOCUMENT:
                // The permission request may still be open when the tab is reselected.
                // onClickDocument then runs later, from onRequestPermissionsResult.
                MainActivityPermissionsDispatcher.onClickDocumentWithPermissionCheck(this);
                tabsModel.setSelected(tabsModel.getPreviousButton());
                break;
            default:
                break;
        }
    }

    /**
     * The sections are shown and hidden, not replaced: the history fragment shuts the shared
     * speech service down when it is detached.
     */
    private void showSection(String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment section = fragmentManager.findFragmentByTag(tag);
        // The first time a section is shown, it is created and added in the same transaction that
        // hides the others.
        if (section == null) {
            section = HomeFragment.TAG.equals(tag) ? new HomeFragment() : HistoryFragment.newInstance();
            transaction.add(R.id.main_content, section, tag);
        }
        // Only fragments in main_content are hidden. Fragments elsewhere, such as dialog
        // fragments, keep their visibility.
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment != section && fragment.getId() == R.id.main_content) {
                transaction.hide(fragment);
            }
        }
        // commit is asynchronous, unlike the commitNow in onCreate. A section added here is not
        // found by tag until the transaction has run.
        transaction.show(section).commit();
    }

    @Nullable
    private HomeFragment getHomeFragment() {
        return (HomeFragment) getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG);
    }

    @Nullable
    private HistoryFragment getHistoryFragment() {
        return (HistoryFragment) getSupportFragmentManager().findFragmentByTag(HistoryFragment.TAG);
    }

    // Results

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on the request code alone. Each case checks the result code and extras it
        // needs.
        switch (requestCode) {
            case REQUEST_LANGUAGE_SELECTION:
            case REQUEST_LANGUAGE_SELECTION_SECOND:
                // The language selection is started from this activity on the translator's behalf.
                HomeFragment homeFragment = getHomeFragment();
                if (homeFragment != null) {
                    homeFragment.onActivityResult(requestCode, resultCode, data);
                }
                break;
            case REQUEST_SELECT_DOCUMENT:
                // Text wins over an image when the result carries both. A canceled or empty result
                // is ignored.
                if (resultCode == RESULT_OK && data != null) {
                    if (data.hasExtra(EXTRA_TXT_TEXT)) {
                        presenter.onReceiveTxtFromPDF(data.getStringExtra(EXTRA_TXT_TEXT));
                    } else if (data.hasExtra(EXTRA_IMAGE_URI)) {
                        presenter.onReceiveImageFromPDF(data.getStringExtra(EXTRA_IMAGE_URI));
                    }
                }
                break;
            case REQUEST_GALLERY:
                if (resultCode == RESULT_OK && data != null && data.getData() != null) {
                    presenter.onFinishSelectImage(data.getData().toString());
                }
                break;
            case REQUEST_PHOTO:
                // The camera app writes to the file given as EXTRA_OUTPUT, so no data is read
                // here. The same FileUtil.getCameraFile path is turned into a file Uri.
                if (resultCode == RESULT_OK) {
                    presenter.onFinishSelectImage(Uri.fromFile(FileUtil.getCameraFile(this)).toString());
                }
                break;
            case CustomCropImageActivity.REQUEST_CODE:
                // The recognised text comes back as INPUT_TEXT, which the translator translates.
                if (resultCode == RESULT_OK && data != null) {
                    // The translator tab is selected first. The fragment is found by tag whether
                    // or not the switch has been committed, and it gets the crop result intent as
                    // it is.
                    tabsModel.setSelected(TabsFragmentVM.Button.TRANSLATOR);
                    HomeFragment translator = getHomeFragment();
                    if (translator != null) {
                        translator.handleIncomingIntent(data);
                    }
                }
                break;
            case REQUEST_PREMIUM_TALK:
                // The result code is not checked: only premium state decides. The action bar is
                // refreshed in either case.
                if (mPremiumHelper.isUserPremium()) {
                    presenter.onPremiumFromTalkResult();
                }
                presenter.updateActionBar();
                break;
            case REQUEST_PREMIUM_CROWN:
                // A user who closes the crown panel still free is shown the limited offer. It is
                // built with null, not REQUEST_PREMIUM_CROWN, so this case does not start it
                // again.
                if (!mPremiumHelper.isUserPremium()) {
                    mPremiumHelper.openPremiumActivity(limitedOfferPanelLauncher.newBuilder()
                            .panelPremiumReason(PremiumPanelReason.CROWN)
                            .build(this, null));
                }
                presenter.updateActionBar();
                break;
            case SettingsActivity.SETTINGS_REQUEST_CODE:
                // The history fragment is refreshed only if it exists, so a section never shown
                // needs no refresh.
                if (resultCode == RESULT_CLEARED_HISTORY) {
                    refreshHistory();
                } else if (resultCode == RESULT_CLEARED_FAVOURITES) {
                    refreshFavourites();
                }
                presenter.updateActionBar();
                break;
            default:
                break;
        }
    }

    // Permissions

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher matches the request code to its pending request and calls the annotated
        // method, onPermissionDenied or onNeverAskAgain.
        MainActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void showCamera() {
        openCamera();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    @Override
    public void showSelectImageFromGallery() {
        // Any app that returns image content can answer. The chooser has no title.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(Intent.createChooser(intent, null), REQUEST_GALLERY);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    @Override
    public void showSelectImageFromCamera() {
        // The Uri from Helper.prepareFileUri is given write permission so that the camera app can
        // store the photo at the path REQUEST_PHOTO later reads.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, Helper.prepareFileUri(this, FileUtil.getCameraFile(this)))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_PHOTO);
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    @Override
    public void onClickCamera() {
        presenter.onClickCamera();
    }

    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void onClickDocument() {
        presenter.onClickDocument();
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void onPermissionDenied() {
        showMessage(R.string.permission_denied);
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void onNeverAskAgain() {
        showMessage(R.string.permission_denied);
    }

    // MainActivityContract.HomeView

    @Override
    public void showPleaseWait() {
        // A second call while the dialog is up does nothing. Only hidePleaseWait clears the field.
        if (waitDialog == null) {
            waitDialog = Utils.createWaitDialog(this);
            waitDialog.show(getSupportFragmentManager(), "WaitDialog");
        }
    }

    @Override
    public void hidePleaseWait() {
        if (waitDialog != null) {
            // dismissAllowingStateLoss does not throw when called after onSaveInstanceState.
            waitDialog.dismissAllowingStateLoss();
            waitDialog = null;
        }
    }

    @Override
    public void openCrop(String imagePath) {
        showImageCropping(imagePath);
    }

    @Override
    public void showSomethingWentWrong() {
        showMessage(R.string.something_went_wrong);
    }

    @Override
    public boolean isInternetAvailable() {
        return Helper.isNetWorkAvailable(this);
    }

    @Override
    public void showInternetIsNotAvailable() {
        showMessage(R.string.internet_not_available);
    }

    @Override
    public void showImageCropping(String localPath) {
        CustomCropImageActivity.start(this, localPath);
    }

    @Override
    public void openCamera() {
        CameraActivity.start(this);
    }

    /**
     * Text coming back from the document screen goes to the translator.
     */
    @Override
    public void updateInputText(String text) {
        tabsModel.setSelected(TabsFragmentVM.Button.TRANSLATOR);
        HomeFragment homeFragment = getHomeFragment();
        if (homeFragment != null) {
            homeFragment.updateInputText(text);
        }
    }

    /**
     * The label comes in the source language that the presenter has just made the translator's,
     * so the translator's language labels are read again before the label becomes its input.
     */
    @Override
    public void updateFromOcr(String toLanguage, int toFlag, String toLanguageCode, String fromLanguage, int fromLanguageFlag, String fromLanguageCode, String text) {
        HomeFragment homeFragment = getHomeFragment();
        if (homeFragment != null) {
            homeFragment.getPresenter().updateLanguages();
        }
        updateInputText(text);
    }

    @Override
    public void showTalk() {
        V2VOneDeviceActivity.start(this);
    }

    @Override
    public void showInterstitial(boolean freeAd) {
        InterstitialAdWrapper interstitialAdWrapper = Application.getInstance().getInterstitialAdWrapper();
        // Shows an ad only to a free user and only if one has already loaded. Loading is left to
        // initInterstitialAds.
        if (!mPremiumHelper.isUserPremium() && interstitialAdWrapper.isLoaded()) {
            interstitialAdWrapper.show();
        }
    }

    public void initInterstitialAds() {
        InterstitialAdWrapper interstitialAdWrapper = Application.getInstance().getInterstitialAdWrapper();
        // Starts a load only for a free user when no ad is ready, so repeated calls do not start a
        // second load over a loaded ad.
        if (!mPremiumHelper.isUserPremium() && !interstitialAdWrapper.isLoaded()) {
            interstitialAdWrapper.load();
        }
    }

    @Override
    public void showGoPremiumForTalk() {
        mPremiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.TALK)
                .build(this, REQUEST_PREMIUM_TALK));
    }

    @Override
    public void showV2VMissingCallsBubble(int totalCount) {
        // The missed-call count is stored in the tabs view model and not shown by this activity.
        tabsModel.setConnectNotifications(totalCount);
    }

    @Override
    public void showPremiumToolbarLogo() {
        premiumToolbarIconImageView.setVisibility(View.VISIBLE);
        freeToolbarIconImageView.setVisibility(View.GONE);
    }

    @Override
    public void showNonPremiumToolbarLogo() {
        premiumToolbarIconImageView.setVisibility(View.GONE);
        freeToolbarIconImageView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showFavoriteColorPickerDialog() {
        // Only the palette's primary colours are offered. The choice comes back to
        // onColorSelection, since this activity is the dialog's callback.
        new ColorChooserDialog.Builder(this, R.string.favorite_color)
                .customColors(ColorPalette.PRIMARY_COLORS, null)
                .allowUserColorInput(false)
                .dynamicButtonColor(false)
                .show(this);
    }

    @Override
    public void showDocumentSelection() {
        SelectDocumentActivity.start(this);
    }

    @Override
    public void onColorSelection(@NonNull ColorChooserDialog dialog, int selectedColor) {
        HomeFragment homeFragment = getHomeFragment();
        if (homeFragment != null) {
            // Forwarded to the translator. If the translator is absent, the chosen colour is
            // dropped.
            homeFragment.onColorSelection(dialog, selectedColor);
        }
    }

    @Override
    public void onColorChooserDismissed(@NonNull ColorChooserDialog dialog) {
    }

    // HomeFragment.HomeFragmentListener

    @Override
    public void refreshFavourites() {
        // Null when the history section has never been shown, so there is no list to refresh.
        HistoryFragment historyFragment = getHistoryFragment();
        if (historyFragment != null) {
            historyFragment.updateFavourites();
        }
    }

    @Override
    public void refreshHistory() {
        HistoryFragment historyFragment = getHistoryFragment();
        if (historyFragment != null) {
            historyFragment.updateHistory();
        }
    }

    @Override
    public void onClickStarHistoryItem() {
        presenter.onHistoryItemStarClicked();
    }

    @Override
    public void showTextToSpeechIsNotSupport() {
        showMessage(R.string.tts_not_supported);
    }

    @Override
    public void showUnableToTranslate() {
        showMessage(R.string.unable_to_translate);
    }

    /**
     * A free user over a free limit is offered premium; the hard maximums apply to everyone.
     */
    @Override
    public void showReachLimitCharacter(int size) {
        // The message shows the limit size. The premium panel is then opened with no request code,
        // so no result of it is handled here.
        showMessage(getString(R.string.reach_limit_character, size));
        mPremiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.TRANSLATION_SIZE_LIMIT)
                .build(this, null));
    }

    @Override
    public void showReachLimitCharacterPerDay(int size) {
        showMessage(getString(R.string.reach_limit_character_per_day, size));
        mPremiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                .panelPremiumReason(PremiumPanelReason.TRANSLATION_PER_DAY_LIMIT)
                .build(this, null));
    }

    @Override
    public void showReachMaxLimitCharacter(int size) {
        showMessage(getString(R.string.reach_max_limit_character, size));
    }

    @Override
    public void showReachMaxLimitCharacterPerDay(int size) {
        showMessage(getString(R.string.reach_max_limit_character_per_day, size));
    }

    /**
     * The banner panel is filled once; later calls only keep it visible.
     */
    @Override
    public void showNativeAd() {
        // Visibility serves as the loaded flag. hideNativeAd sets the panel to GONE and empties
        // it, so the next call loads a new ad.
        if (bannerBottomLayout.getVisibility() != View.VISIBLE) {
            bannerBottomLayout.setVisibility(View.VISIBLE);
            UnifiedNativeAdAdvanceLoader.create(this)
                    .adType(UnifiedNativeAdAdvanceLoader.UnifiedNativeAdAdvanceType.APP_INSTALL)
                    .into(bannerBottomLayout)
                    .key(getString(R.string.banner_native_ad_id))
                    .forRecyclerView(false)
                    .loadForStaticView();
        }
    }

    @Override
    public void hideNativeAd() {
        bannerBottomLayout.setVisibility(View.GONE);
        bannerBottomLayout.removeAllViews();
    }

    @Override
    public void showHumanTranslationDialog() {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.human_translation_title)
                .message(R.string.human_translation_message)
                .positive(R.string.download_now)
                .negative(R.string.cancel)
                .build(this);
        // Only the positive button acts; cancel and dismiss leave the dialog closed with nothing
        // else done.
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                Helper.showPlayStoreForApp(this, "com.priridex.professional.human.translation");
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    // HistoryFragment.HistoryFragmentListener

    /**
     * A history or favourite item opens in the translator.
     */
    @Override
    public void onClickItem(Long id) {
        // The section switch is committed later, but the fragment is called at once; it is found
        // by tag even while hidden.
        tabsModel.setSelected(TabsFragmentVM.Button.TRANSLATOR);
        HomeFragment homeFragment = getHomeFragment();
        if (homeFragment != null) {
            homeFragment.getTranslationItemClicked(id);
        }
    }

    // Rating and reminders

    /**
     * Asked for by the translator; once the user has gone to rate, it is not asked again.
     */
    public void showRateDialog() {
        if (!applicationPreferenceHelper.getShowRate()) {
            return;
        }
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.rate_title)
                .message(R.string.rate_message)
                .positive(R.string.rate_now_short)
                .negative(R.string.later)
                .build(this);
        // Choosing later writes nothing, so the dialog can come back the next time the translator
        // asks for it.
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                applicationPreferenceHelper.setRated();
                Helper.showPlayStoreForApp(this, getPackageName());
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * A subscription that has just ended, or ends soon, is told once; the reminder store is read off
     * the main thread.
     */
    private void checkSubscriptionReminders() {
        // The callable returns a string resource id, or 0 when there is no reminder. An ended
        // subscription wins over one ending soon. Each is marked shown on the io thread before the
        // dialog appears.
        disposables.add(Single.fromCallable(() -> {
                    String ended = viewModel.getSubscriptionReminderPostExpiration();
                    if (ended != null) {
                        viewModel.subscriptionPostExpirationShowed(ended);
                        return R.string.subscription_expired;
                    }
                    String endsSoon = viewModel.getSubscriptionReminderPreExpiration();
                    if (endsSoon != null) {
                        viewModel.subscriptionPreExpirationShowed(endsSoon);
                        return R.string.subscription_expires_soon;
                    }
                    return 0;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(message -> {
                    // 0 stands for no reminder, because the callable cannot return null into a
                    // Single.
                    if (message != 0) {
                        showSubscriptionReminder(message);
                    }
                }, throwable -> { }));
    }

    private void showSubscriptionReminder(@StringRes int message) {
        CustomDialog dialog = new CustomDialog.Builder(DialogStyle.PRIRIDEX)
                .titleIconRes(R.drawable.ic_launcher_white)
                .title(R.string.app_name)
                .message(message)
                .positive(R.string.settings_go_premium)
                .negative(R.string.later)
                .build(this);
        dialog.setButtonListener(button -> {
            if (button.equals(CustomDialog.CustomDialogButton.POSITIVE)) {
                // Reuses REQUEST_PREMIUM_CROWN, so a user who stays free is then offered the
                // limited offer, as from the crown icon.
                mPremiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.OTHER)
                        .build(this, REQUEST_PREMIUM_CROWN));
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    private void showMessage(@StringRes int message) {
        showMessage(getString(message));
    }

    private void showMessage(String message) {
        // Every message uses LENGTH_LONG, including permission and limit notices.
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
