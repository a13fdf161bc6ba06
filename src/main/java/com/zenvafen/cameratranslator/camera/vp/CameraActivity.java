package com.zenvafen.cameratranslator.camera.vp;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.camera.adapter.MoreResultsAdapter;
import com.zenvafen.cameratranslator.camera.controller.CameraConstants;
import com.zenvafen.cameratranslator.camera.controller.CameraView;
import com.zenvafen.cameratranslator.camera.di.CameraComponent;
import com.zenvafen.cameratranslator.camera.di.CameraModule;
import com.zenvafen.cameratranslator.crop.CropActivity;
import com.zenvafen.cameratranslator.databinding.ActivityCameraBinding;
import com.zenvafen.cameratranslator.view.binding.TabItemBinding;
import com.zenvafen.helper.FilesUtil;
import com.zenvafen.helper.Helper;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHelper;
import com.zenvafen.helper.translate.LanguageHistory;
import com.zenvafen.helper.translate.Translation;
import com.zenvafen.helper.tts.TextToSpeechService;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

/**
 * The camera screen: photographs text (cropped first) or objects, or takes an image from the
 * gallery; CameraPresenter reads it by OCR, translates it and the results show over the preview.
 * When Google Cloud Vision reads no text, the photo is read again by Microsoft Computer Vision.
 */
public class CameraActivity extends MvpActivity<CameraContract.CameraView, CameraPresenter>
        implements CameraContract.CameraView {

    private static final int GALLERY_REQUEST_CODE = 102;
    private static final int PREMIUM_REQUEST_CODE = 103;

    @Inject
    LanguageHistory languageHistoryHelper;
    @Inject
    LanguageHelper languageHelper;
    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    private CameraModule cameraModule;
    private CameraComponent cameraComponent;
    private ActivityCameraBinding binding;
    private final TabItemBinding tabText = new TabItemBinding();
    private final TabItemBinding tabObject = new TabItemBinding();
    private MoreResultsAdapter moreResultsAdapter;
    private MaterialDialog pleaseWaitDialog;
    private Uri imageUri;
    private boolean firstAttempt;
    private Translation selectedTranslation;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Application.getApplicationComponent().inject(this);
        cameraModule = new CameraModule(this);
        cameraComponent = Application.getApplicationComponent().plus(cameraModule);
        cameraComponent.inject(this);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_camera);

        tabText.isFocused.set(true);
        TabItemBinding.OnTabItemClickListener tabListener = item -> {
            tabText.isFocused.set(item == tabText);
            tabObject.isFocused.set(item == tabObject);
        };
        tabText.setListener(tabListener);
        tabObject.setListener(tabListener);
        binding.setTabText(tabText);
        binding.setTabObject(tabObject);

        moreResultsAdapter = new MoreResultsAdapter(this);
        binding.recyclerViewMoreResults.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewMoreResults.setAdapter(moreResultsAdapter);

        binding.floatingActionButtonCameraPhoto.setOnClickListener(v -> presenter.onTakePhotoClick(isText()));
        binding.floatingActionButtonCameraGallery.setOnClickListener(v -> presenter.onClickGallery());
        binding.floatingActionButtonCameraFlash.setOnClickListener(v -> {
            boolean on = binding.cameraViewCamera.getFlash() == CameraConstants.FLASH_OFF;
            binding.cameraViewCamera.setFlash(on ? CameraConstants.FLASH_TORCH : CameraConstants.FLASH_OFF);
            binding.floatingActionButtonCameraFlash.setSelected(on);
        });
        binding.floatingActionButtonCloseResults.setOnClickListener(v -> hideResults());
        binding.appCompatImageButtonCopyText.setOnClickListener(v -> {
            cameraModule.provideTranslationResultUtility().copyTranslationText(selectedTranslation.getToText());
            Toast.makeText(this, R.string.camera_copied, Toast.LENGTH_SHORT).show();
        });
        binding.appCompatImageButtonPlayText.setOnClickListener(v -> presenter.onClickToSpeaker(isText(), selectedTranslation));
        binding.appCompatImageButtonStopText.setOnClickListener(v -> presenter.onClickToStop());
        binding.appCompatImageButtonShareText.setOnClickListener(v -> presenter.onClickShare());
        binding.relativeLayoutSourceLanguage.setOnClickListener(v -> presenter.onClickFromLanguage());
        binding.relativeLayoutTargetLanguage.setOnClickListener(v -> presenter.onClickToLanguage());
        binding.imageViewSwapLanguages.setOnClickListener(v -> presenter.onClickedSwapLanguages());
        presenter.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The languages may have changed in the language selection screen.
        updateFromLanguage(languageHistoryHelper.getFirstExtendedLocale(false, languageHelper.getFirstDefaultLanguage()));
        updateToLanguage(languageHistoryHelper.getSecondExtendedLocale(false, languageHelper.getSecondDefaultLanguage()));
        if (!binding.cameraViewCamera.start()) {
            Toast.makeText(this, R.string.camera_no_camera, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        binding.cameraViewCamera.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        hidePleaseWait();
        // A presenter kept for a configuration change keeps working.
        if (isFinishing()) {
            presenter.stop();
        }
        super.onDestroy();
    }

    @Override
    public CameraPresenter createPresenter() {
        return cameraComponent.presenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) return;
        if (requestCode == GALLERY_REQUEST_CODE) {
            setImageUri(data.getData());
            if (isText()) {
                photoTaken();
            } else {
                presenter.onProcessPhoto(false, true);
            }
        } else if (requestCode == CropActivity.REQUEST_CODE) {
            setImageUri(data.getParcelableExtra("URI"));
            presenter.onProcessPhoto(true, true);
        }
    }

    private boolean isText() {
        return tabText.isFocused.get();
    }

    @Override
    public Single<byte[]> takePhotoFromCamera() {
        return Single.<byte[]>create(emitter -> binding.cameraViewCamera.takePicture(new CameraView.Callback() {
            @Override
            public void onPictureTaken(byte[] data) {
                emitter.onSuccess(data);
            }

            @Override
            public void onFailure(Exception e) {
                emitter.onError(e);
            }
        })).subscribeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void setFlashOff() {
        binding.cameraViewCamera.setFlash(CameraConstants.FLASH_OFF);
        binding.floatingActionButtonCameraFlash.setSelected(false);
    }

    /** A new image gets its first OCR attempt from Google Cloud Vision. */
    @Override
    public void setImageUri(Uri imageUri) {
        this.imageUri = imageUri;
        firstAttempt = true;
    }

    @Override
    public Uri getImageUri() {
        return imageUri;
    }

    @Override
    public void goToCropActivity() {
        CropActivity.launchActivity(this, imageUri);
    }

    /** The sound file of a translation: its key (the text, or one fixed name in text mode) and language. */
    @Override
    public File getFile(String key, String languageCode) {
        return FilesUtil.getFile(this, "sounds", FilesUtil.getFileName(key, languageCode, false));
    }

    @Override
    public boolean isInternetAvailable() {
        return Helper.isNetWorkAvailable(this);
    }

    @Override
    public void showInternetIsNotAvailable() {
        Toast.makeText(this, R.string.camera_no_internet, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showTextToSpeechIsNotSupport() {
        hideSpeakerPlaying();
        Toast.makeText(this, R.string.camera_tts_not_supported, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showSomethingWentWrong() {
        showSomethingWentWrong(R.string.camera_something_went_wrong);
    }

    @Override
    public void showSomethingWentWrong(int errorId) {
        binding.materialProgressBarLoading.setVisibility(View.GONE);
        Toast.makeText(this, errorId, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideOtherValues() {
        binding.cardViewOtherResults.setVisibility(View.GONE);
    }

    @Override
    public void showOtherValues() {
        binding.cardViewOtherResults.setVisibility(View.VISIBLE);
    }

    @Override
    public void openSelectFromLanguage() {
        LanguageSelectionActivity.showLanguageSelection(this, 0, false, true);
    }

    @Override
    public void openSelectToLanguage() {
        LanguageSelectionActivity.showLanguageSelection(this, 1, false, true);
    }

    @Override
    public void updateFromLanguage(ExtendedLocale extendedLocale) {
        showLanguage((TextView) binding.relativeLayoutSourceLanguage.getChildAt(0), extendedLocale);
    }

    @Override
    public void updateToLanguage(ExtendedLocale extendedLocale) {
        showLanguage((TextView) binding.relativeLayoutTargetLanguage.getChildAt(0), extendedLocale);
    }

    private void showLanguage(TextView textView, ExtendedLocale extendedLocale) {
        textView.setText(extendedLocale.getDisplayLanguage());
        textView.setCompoundDrawablesWithIntrinsicBounds(extendedLocale.getFlagId(), 0, 0, 0);
    }

    @Override
    public void playSwapAnimation() {
        binding.imageViewSwapLanguages.animate().rotationBy(180).setDuration(300)
                .withEndAction(() -> presenter.onFinishSwapLanguages()).start();
    }

    /** Called while the OCR chain runs, off the main thread. */
    @Override
    public void setSelectedImage(Uri imageUri) {
        runOnUiThread(() -> {
            binding.imageViewGalleryImage.setImageURI(imageUri);
            binding.imageViewGalleryImage.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showPleaseWait(int messageId) {
        hidePleaseWait();
        pleaseWaitDialog = new MaterialDialog.Builder(this)
                .content(messageId)
                .progress(true, 0)
                .cancelable(true)
                .cancelListener(dialog -> presenter.cancelOCRProcess())
                .show();
    }

    @Override
    public void cancelPleaseWait() {
        hidePleaseWait();
        binding.imageViewGalleryImage.setVisibility(View.GONE);
    }

    @Override
    public void hidePleaseWait() {
        if (pleaseWaitDialog != null) {
            pleaseWaitDialog.dismiss();
            pleaseWaitDialog = null;
        }
    }

    @Override
    public void showResult(List<Translation> value) {
        moreResultsAdapter.setMoreResultsList(value);
        selectItem(value.get(0), 0);
        hideSpeakerPlaying();
        binding.relativeLayoutCameraResult.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideResults() {
        binding.relativeLayoutCameraResult.setVisibility(View.GONE);
        binding.imageViewGalleryImage.setVisibility(View.GONE);
    }

    @Override
    public void showOCRLimit(int limitNumber, boolean perDay) {
        new MaterialDialog.Builder(this)
                .content(getString(perDay ? R.string.camera_ocr_limit_day : R.string.camera_ocr_limit_month, limitNumber))
                .positiveText(R.string.camera_go_premium)
                .negativeText(R.string.camera_close)
                .onPositive((dialog, which) -> presenter.onClickGoPremium())
                .show();
    }

    @Override
    public void showReachLimitTranslations(boolean isPremium, boolean isPerDay, int limit) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(getString(isPerDay ? R.string.camera_translation_limit_day : R.string.camera_translation_limit_size, limit))
                .negativeText(R.string.camera_close);
        if (!isPremium) {
            builder.positiveText(R.string.camera_go_premium).onPositive((dialog, which) -> openPremium(
                    isPerDay ? PremiumPanelReason.TRANSLATION_PER_DAY_LIMIT : PremiumPanelReason.TRANSLATION_SIZE_LIMIT));
        }
        builder.show();
    }

    @Override
    public void showGoPremium() {
        openPremium(PremiumPanelReason.OCR_LIMIT);
    }

    private void openPremium(PremiumPanelReason reason) {
        premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                .panelPremiumReason(reason)
                .build(this, PREMIUM_REQUEST_CODE));
    }

    @Override
    public void photoTaken() {
        goToCropActivity();
    }

    @Override
    public void selectItem(Translation translation, int position) {
        selectedTranslation = translation;
        moreResultsAdapter.setSelectedItem(position);
        binding.appCompatTextViewTextSource.setText(translation.getFromText());
        binding.appCompatTextViewTextTranslated.setText(translation.getToText());
    }

    @Override
    public void hideSpeakerPlaying() {
        binding.appCompatImageButtonPlayText.setVisibility(View.VISIBLE);
        binding.appCompatImageButtonStopText.setVisibility(View.GONE);
        binding.materialProgressBarLoading.setVisibility(View.GONE);
    }

    @Override
    public void showSpeakerPlaying() {
        binding.appCompatImageButtonPlayText.setVisibility(View.GONE);
        binding.appCompatImageButtonStopText.setVisibility(View.VISIBLE);
        binding.materialProgressBarLoading.setVisibility(View.GONE);
    }

    @Override
    public void showToSpeakerLoading() {
        binding.appCompatImageButtonPlayText.setVisibility(View.GONE);
        binding.materialProgressBarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void speakFromFile(String key, Translation translation) {
        presenter.playSound(getFile(key, translation.getToLanguageCode()));
    }

    @Override
    public boolean doesSoundFileExist(String key, String languageCode) {
        return getFile(key, languageCode).exists();
    }

    @Override
    public void showShareOptions() {
        new MaterialDialog.Builder(this)
                .items(getString(R.string.camera_share_text), getString(R.string.camera_share_sound))
                .itemsCallback((dialog, itemView, position, text) -> {
                    if (position == 0) {
                        presenter.onClickShareText(selectedTranslation);
                    } else {
                        presenter.onClickShareSound(isText(), selectedTranslation);
                    }
                })
                .show();
    }

    @Override
    public void showGalleryImage() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY_REQUEST_CODE);
    }

    /**
     * Google Cloud Vision found nothing or does not read the language: the image is read once more
     * by Microsoft Computer Vision.
     */
    @Override
    public void showGoogleOCRError() {
        if (firstAttempt) {
            firstAttempt = false;
            Toast.makeText(this, R.string.camera_google_ocr_error, Toast.LENGTH_SHORT).show();
            presenter.onProcessPhoto(isText(), false);
        } else {
            showSomethingWentWrong(R.string.camera_nothing_recognized);
        }
    }

    @Override
    public void showShareLoading() {
        binding.materialProgressBarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSoundFileToShare(String key, String languageCode) {
        if (doesSoundFileExist(key, languageCode)) {
            presenter.shareSound(isText(), selectedTranslation);
        } else {
            presenter.fileToShareDontExists(isText(), selectedTranslation);
        }
    }

    @Override
    public void initTTS(TextToSpeechService textToSpeechService) {
        textToSpeechService.init(this, status -> {
        });
    }

    @Override
    public void showShareSound(String key, String languageCode) {
        binding.materialProgressBarLoading.setVisibility(View.GONE);
        cameraModule.provideTranslationResultUtility().shareTranslationSound(getFile(key, languageCode));
    }
}
