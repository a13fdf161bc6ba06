/*
 * An activity that loads the image Uri passed in the "PATH" extra into a crop view. When the user
 * confirms, it saves the crop as a PNG in the cache directory and returns its Uri in the "URI"
 * extra with RESULT_OK. The back and OK click handlers and the crop-complete listener are attached
 * only in the image-load callback, so this code installs no handlers on them before then.
 */
package com.zenvafen.cameratranslator.crop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sellevex.premium.PremiumHelper;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.application.Application;

import java.io.File;
import java.util.Date;

import javax.inject.Inject;

import timber.log.Timber;

public class CropActivity extends AppCompatActivity implements CropContract.CropView {

  public static final int REQUEST_CODE = 101;

  @Inject
  PremiumHelper premiumHelper;

  @BindView(R.id.appCompatImageViewBack)
  AppCompatImageView ivBack;
  @BindView(R.id.appCompatImageViewOk)
  AppCompatImageView ivOk;
  @BindView(R.id.cropImageViewCrop)
  CropImageView cIVCrop;

  public CropActivity() {
    super();
  }

  /**
   * Callers match the result in onActivityResult by REQUEST_CODE (101).
   */
  public static void launchActivity(AppCompatActivity activity, Uri uri) {
    Intent starter = new Intent(activity, CropActivity.class);
    starter.putExtra("PATH", uri);
    activity.startActivityForResult(starter, REQUEST_CODE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_crop);
    ButterKnife.bind(this);
    Application.getApplicationComponent().inject(this);
    if (getIntent() != null && getIntent().hasExtra("PATH")) {
      // Without a "PATH" extra, nothing is loaded and no button handlers are attached.
      setImageSource(getIntent().getParcelableExtra("PATH"));
    }
  }

  private void setImageSource(Uri uri) {
    // The completion listener is set before the async load starts, so the load's callback cannot
    // be missed.
    this.initSetSourceCompleted();
    this.cIVCrop.setImageUriAsync(uri);
  }

  private void initSetSourceCompleted() {
    this.cIVCrop.setOnSetImageUriCompleteListener((view, uri, error) -> {
      initCropCompletedListener();
      ivOk.setOnClickListener(v -> cIVCrop.saveCroppedImageAsync(Uri
          .fromFile(new File(CropActivity.this.getCacheDir(), new Date().toString() + ".png"))));
      ivBack.setOnClickListener(v -> CropActivity.this.onBackPressed());
    });
  }

  private void initCropCompletedListener() {
    cIVCrop.setOnCropImageCompleteListener((view, result) -> {
      // A crop with no error and a non-null Uri returns that Uri and finishes. A crop with no
      // error but a null Uri does nothing. An error is logged and the activity stays open.
      if (result.getError() == null) {
        if (result.getUri() != null) {
          Intent resultIntent = new Intent();
          resultIntent.putExtra("URI", result.getUri());
          setResult(Activity.RESULT_OK, resultIntent);
          finish();
        }
      } else {
        Timber.e(result.getError(), "AIC, Failed to crop image");
      }
    });
  }
}
