/*
 * Holds typed references to the views of the activity_camera layout and two bindable tab models,
 * and offers factory methods that inflate or bind that layout through DataBindingUtil. The
 * constructor receives every view already looked up and keeps it in a final field, so callers
 * reach views directly instead of searching by id. The tab setters are abstract: the concrete
 * subclass stores the value, flags it for rebinding and applies it to the views, while the getters
 * here only return the stored field. The inflate and bind overloads that take no
 * DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.camera.controller.CameraView;
import com.zenvafen.cameratranslator.view.binding.TabItemBinding;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Abstract so that the layout-specific view updates and click routing live in a subclass; callers
 * get an instance from inflate or bind.
 */
public abstract class ActivityCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton appCompatImageButtonCopyText;

  @NonNull
  public final AppCompatImageButton appCompatImageButtonPlayText;

  @NonNull
  public final AppCompatImageButton appCompatImageButtonShareText;

  @NonNull
  public final AppCompatImageButton appCompatImageButtonStopText;

  @NonNull
  public final AppCompatTextView appCompatTextViewTextSource;

  @NonNull
  public final AppCompatTextView appCompatTextViewTextTranslated;

  @NonNull
  public final CameraView cameraViewCamera;

  @NonNull
  public final CardView cardViewOtherResults;

  @NonNull
  public final ConstraintLayout constraintLayoutCameraOptions;

  @NonNull
  public final ConstraintLayout constraintLayoutTabs;

  @NonNull
  public final FloatingActionButton floatingActionButtonCameraFlash;

  @NonNull
  public final FloatingActionButton floatingActionButtonCameraGallery;

  @NonNull
  public final FloatingActionButton floatingActionButtonCameraPhoto;

  @NonNull
  public final FloatingActionButton floatingActionButtonCloseResults;

  @NonNull
  public final FrameLayout frameLayoutCameraControls;

  /**
   * Root view of the layout; the subclass fills it from binding slot 0.
   */
  @NonNull
  public final FrameLayout frameLayoutMain;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final ImageView imageViewGalleryImage;

  @NonNull
  public final ImageView imageViewSwapLanguages;

  @NonNull
  public final LinearLayout linearLayoutCameraLanguages;

  @NonNull
  public final LinearLayout linearLayoutCameraPreview;

  @NonNull
  public final LinearLayout linearLayoutOtherResults;

  @NonNull
  public final LinearLayout linearLayoutResultContent;

  @NonNull
  public final MaterialProgressBar materialProgressBarLoading;

  @NonNull
  public final RecyclerView recyclerViewMoreResults;

  /**
   * Container of the object tab; the subclass sets its elevation from mTabObject's focus and
   * attaches the object tab's click listener to it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCameraObject;

  @NonNull
  public final RelativeLayout relativeLayoutCameraResult;

  /**
   * Container of the text tab; the subclass sets its elevation from mTabText's focus and attaches
   * the text tab's click listener to it.
   */
  @NonNull
  public final RelativeLayout relativeLayoutCameraText;

  @NonNull
  public final RelativeLayout relativeLayoutSourceLanguage;

  @NonNull
  public final RelativeLayout relativeLayoutTargetLanguage;

  /**
   * Model of the text tab, null until setTabText is called; while null the subclass draws the tab
   * unfocused and ignores its clicks.
   */
  @Bindable
  protected TabItemBinding mTabText;

  /**
   * Model of the object tab, null until setTabObject is called; while null the subclass draws the
   * tab unfocused and ignores its clicks.
   */
  @Bindable
  protected TabItemBinding mTabObject;

  /**
   * _localFieldCount is the number of observable slots the subclass may register; every view
   * argument is stored exactly as given.
   */
  protected ActivityCameraBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton appCompatImageButtonCopyText,
      AppCompatImageButton appCompatImageButtonPlayText,
      AppCompatImageButton appCompatImageButtonShareText,
      AppCompatImageButton appCompatImageButtonStopText,
      AppCompatTextView appCompatTextViewTextSource,
      AppCompatTextView appCompatTextViewTextTranslated, CameraView cameraViewCamera,
      CardView cardViewOtherResults, ConstraintLayout constraintLayoutCameraOptions,
      ConstraintLayout constraintLayoutTabs,
      FloatingActionButton floatingActionButtonCameraFlash,
      FloatingActionButton floatingActionButtonCameraGallery,
      FloatingActionButton floatingActionButtonCameraPhoto,
      FloatingActionButton floatingActionButtonCloseResults,
      FrameLayout frameLayoutCameraControls, FrameLayout frameLayoutMain, Guideline guidelineFirst,
      Guideline guidelineSecond, ImageView imageViewGalleryImage,
      ImageView imageViewSwapLanguages, LinearLayout linearLayoutCameraLanguages,
      LinearLayout linearLayoutCameraPreview, LinearLayout linearLayoutOtherResults,
      LinearLayout linearLayoutResultContent,
      MaterialProgressBar materialProgressBarLoading, RecyclerView recyclerViewMoreResults,
      RelativeLayout relativeLayoutCameraObject, RelativeLayout relativeLayoutCameraResult,
      RelativeLayout relativeLayoutCameraText, RelativeLayout relativeLayoutSourceLanguage,
      RelativeLayout relativeLayoutTargetLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageButtonCopyText = appCompatImageButtonCopyText;
    this.appCompatImageButtonPlayText = appCompatImageButtonPlayText;
    this.appCompatImageButtonShareText = appCompatImageButtonShareText;
    this.appCompatImageButtonStopText = appCompatImageButtonStopText;
    this.appCompatTextViewTextSource = appCompatTextViewTextSource;
    this.appCompatTextViewTextTranslated = appCompatTextViewTextTranslated;
    this.cameraViewCamera = cameraViewCamera;
    this.cardViewOtherResults = cardViewOtherResults;
    this.constraintLayoutCameraOptions = constraintLayoutCameraOptions;
    this.constraintLayoutTabs = constraintLayoutTabs;
    this.floatingActionButtonCameraFlash = floatingActionButtonCameraFlash;
    this.floatingActionButtonCameraGallery = floatingActionButtonCameraGallery;
    this.floatingActionButtonCameraPhoto = floatingActionButtonCameraPhoto;
    this.floatingActionButtonCloseResults = floatingActionButtonCloseResults;
    this.frameLayoutCameraControls = frameLayoutCameraControls;
    this.frameLayoutMain = frameLayoutMain;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.imageViewGalleryImage = imageViewGalleryImage;
    this.imageViewSwapLanguages = imageViewSwapLanguages;
    this.linearLayoutCameraLanguages = linearLayoutCameraLanguages;
    this.linearLayoutCameraPreview = linearLayoutCameraPreview;
    this.linearLayoutOtherResults = linearLayoutOtherResults;
    this.linearLayoutResultContent = linearLayoutResultContent;
    this.materialProgressBarLoading = materialProgressBarLoading;
    this.recyclerViewMoreResults = recyclerViewMoreResults;
    this.relativeLayoutCameraObject = relativeLayoutCameraObject;
    this.relativeLayoutCameraResult = relativeLayoutCameraResult;
    this.relativeLayoutCameraText = relativeLayoutCameraText;
    this.relativeLayoutSourceLanguage = relativeLayoutSourceLanguage;
    this.relativeLayoutTargetLanguage = relativeLayoutTargetLanguage;
  }

  /**
   * The subclass stores the value in mTabText, flags it dirty and requests a rebind, so the views
   * follow on the next binding pass rather than within this call.
   */
  public abstract void setTabText(@Nullable TabItemBinding tabText);

  @Nullable
  public TabItemBinding getTabText() {
    // Returns the last value passed to setTabText, possibly null.
    return mTabText;
  }

  /**
   * Same contract as setTabText, applied to mTabObject and the object tab's views.
   */
  public abstract void setTabObject(@Nullable TabItemBinding tabObject);

  @Nullable
  public TabItemBinding getTabObject() {
    return mTabObject;
  }

  /**
   * With attachToRoot true the inflated layout is added to root, following LayoutInflater's rules;
   * the default component is used.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The explicit type argument fixes the generic return type of DataBindingUtil.inflate to this
    // binding.
    return DataBindingUtil.<ActivityCameraBinding>inflate(inflater, R.layout.activity_camera, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent means no parent layout params are applied to the root view.
    return DataBindingUtil.<ActivityCameraBinding>inflate(inflater, R.layout.activity_camera, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from activity_camera instead of inflating a new one.
   */
  public static ActivityCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCameraBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast is needed because the superclass's bind returns a ViewDataBinding; it relies on the
    // view having come from R.layout.activity_camera.
    return (ActivityCameraBinding)bind(bindingComponent, view, R.layout.activity_camera);
  }
}
