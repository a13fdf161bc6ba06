package com.zenvafen.cameratranslator.cropresult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.hannesdorfmann.mosby3.mvp.MvpActivity;
import com.priridex.premium.view.freeAndOtherPlans.ConversationPanelLauncher;
import com.sellevex.premium.PremiumHelper;
import com.sellevex.premium.model.PremiumPanelReason;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;
import com.zenvafen.cameratranslator.application.ApplicationPreferenceHelper;
import com.zenvafen.cameratranslator.crop.AdDialog;
import com.zenvafen.cameratranslator.cropresult.di.CropResultComponent;
import com.zenvafen.cameratranslator.cropresult.di.CropResultModule;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultContract;
import com.zenvafen.cameratranslator.cropresult.vp.CropResultPresenter;
import com.zenvafen.helper.languageselection.view.LanguageSelectionActivity;
import com.zenvafen.helper.translate.ExtendedLocale;
import com.zenvafen.helper.translate.LanguageHistory;

import java.io.File;

import javax.inject.Inject;

/**
 * Crop-and-recognise screen: the user crops the image, OCR reads the crop, and the text goes back
 * to the translator as the "INPUT_TEXT" extra of the result.
 */
public class CustomCropImageActivity extends MvpActivity<CropResultContract.CropResultView, CropResultPresenter>
        implements CropResultContract.CropResultView {

    public static final int REQUEST_CODE = 104;
    public static final String INPUT_TEXT = "INPUT_TEXT";
    private static final String IMAGE_PATH = "IMAGE_PATH";
    private static final int PREMIUM_REQUEST_CODE = 105;

    @Inject
    LanguageHistory languageHistoryHelper;
    @Inject
    ApplicationPreferenceHelper applicationPreferenceHelper;
    @Inject
    PremiumHelper premiumHelper;
    @Inject
    ConversationPanelLauncher mConversationPanelLauncher;

    @BindView(R.id.source)
    RelativeLayout containerSource;
    @BindView(R.id.target)
    RelativeLayout containerTarget;
    @BindView(R.id.swap_languages)
    ImageView swapImageView;
    @BindView(R.id.cropImage_linearLayout_languages)
    LinearLayout linearLayoutLanguages;
    @BindView(R.id.cropImageView)
    CropImageView mCropImageView;

    private CropResultComponent cropResultComponent;
    private MaterialDialog pleaseWaitDialog;
    private String croppedImage;

    /** imagePath: a file path or a Uri string. */
    public static void start(Activity activity, String imagePath) {
        activity.startActivityForResult(new Intent(activity, CustomCropImageActivity.class)
                .putExtra(IMAGE_PATH, imagePath), REQUEST_CODE);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        Application.getApplicationComponent().inject(this);
        cropResultComponent = Application.getApplicationComponent().plus(new CropResultModule(this));
        cropResultComponent.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_crop_image);
        ButterKnife.bind(this);

        containerSource.setOnClickListener(v -> presenter.onClickFromLanguage());
        containerTarget.setOnClickListener(v -> presenter.onClickToLanguage());
        swapImageView.setOnClickListener(v -> presenter.onClickedSwapLanguages());
        mCropImageView.setOnCropImageCompleteListener((view, result) -> {
            if (result.getError() == null && result.getUri() != null) {
                croppedImage = result.getUri().toString();
                presenter.onDoneClick(croppedImage, true, true);
            } else {
                showSomeThingWentWrong();
            }
        });

        String imagePath = getIntent().getStringExtra(IMAGE_PATH);
        Uri uri = Uri.parse(imagePath);
        mCropImageView.setImageUriAsync(uri.getScheme() != null ? uri : Uri.fromFile(new File(imagePath)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The languages may have changed in the language selection screen.
        presenter.updateLanguages();
    }

    @Override
    protected void onDestroy() {
        hidePleaseWait();
        super.onDestroy();
    }

    @NonNull
    @Override
    public CropResultPresenter createPresenter() {
        return cropResultComponent.presenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_crop_result, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_crop_result_done) {
            mCropImageView.saveCroppedImageAsync(Uri.fromFile(new File(getCacheDir(), "crop_result.jpg")));
            return true;
        }
        return super.onOptionsItemSelected(item);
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
    public void playSwapAnimation() {
        swapImageView.animate().rotationBy(180).setDuration(300)
                .withEndAction(() -> presenter.onFinishSwapLanguages()).start();
    }

    @Override
    public void updateFromLanguage(ExtendedLocale extendedLocale) {
        showLanguage((TextView) containerSource.getChildAt(0), extendedLocale);
    }

    @Override
    public void updateToLanguage(ExtendedLocale extendedLocale) {
        showLanguage((TextView) containerTarget.getChildAt(0), extendedLocale);
    }

    private void showLanguage(TextView textView, ExtendedLocale extendedLocale) {
        textView.setText(extendedLocale.getDisplayLanguage());
        textView.setCompoundDrawablesWithIntrinsicBounds(extendedLocale.getFlagId(), 0, 0, 0);
    }

    @Override
    public void showOCRLimit(int limit) {
        new MaterialDialog.Builder(this)
                .content(getString(R.string.camera_ocr_limit, limit))
                .positiveText(R.string.camera_go_premium)
                .negativeText(R.string.camera_close)
                .onPositive((dialog, which) -> premiumHelper.openPremiumActivity(mConversationPanelLauncher.newBuilder()
                        .panelPremiumReason(PremiumPanelReason.OCR_LIMIT)
                        .build(this, PREMIUM_REQUEST_CODE)))
                .show();
    }

    @Override
    public void showPleaseWait(int stringRes) {
        hidePleaseWait();
        if (!premiumHelper.isUserPremium()) new AdDialog().show(getSupportFragmentManager());
        pleaseWaitDialog = new MaterialDialog.Builder(this)
                .content(stringRes)
                .progress(true, 0)
                .cancelable(true)
                .cancelListener(dialog -> presenter.cancelOCRProcess())
                .show();
    }

    @Override
    public void hidePleaseWait() {
        if (pleaseWaitDialog != null) {
            pleaseWaitDialog.dismiss();
            pleaseWaitDialog = null;
        }
    }

    @Override
    public void updateInputText(String inputText, String firstLanguageName, String secondLanguageName,
                                String fromLanguageCode, String toLanguageCode, int fromDrawableFlagId,
                                int toDrawableFlagId) {
        setResult(RESULT_OK, new Intent().putExtra(INPUT_TEXT, inputText));
        finish();
    }

    @Override
    public void showGoogleOCRError() {
        Toast.makeText(this, R.string.camera_nothing_recognized, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void secondAttempt() {
        presenter.onDoneClick(croppedImage, true, false);
    }

    @Override
    public void showSomeThingWentWrong() {
        Toast.makeText(this, R.string.camera_something_went_wrong, Toast.LENGTH_SHORT).show();
    }
}
