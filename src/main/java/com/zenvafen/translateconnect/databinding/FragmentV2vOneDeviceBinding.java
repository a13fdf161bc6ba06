/*
 * Gives typed access to the one-device talk screen, R.layout.fragment_v2v_one_device: 27 view
 * fields and one bindable HeaderBinding. The subclass resolves each view from its slot map and
 * passes them to the constructor in field-name order, after which the fields never change. No
 * bound expression targets any of these fields, so screen code sets their state directly. The only
 * data-driven view is a separate image whose visibility the subclass derives from headerData.
 * Every inflate and bind overload uses this one layout id.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.R;

/**
 * The one-device Talk screen's views (R.layout.fragment_v2v_one_device); headerData shows the premium star.
 */
public abstract class FragmentV2vOneDeviceBinding extends ViewDataBinding {
  /**
   * Filled from slot 4 (id btnAutomic); like every field here it is assigned once and never
   * written by executeBindings.
   */
  @NonNull
  public final android.widget.ImageView btnAutomic;

  /**
   * Filled from slot 28, the last id-mapped view.
   */
  @NonNull
  public final com.zenvafen.translateconnect.app.customViews.AdviceView fragmentV2vOneDeviceAdvice;

  /**
   * Filled from slot 23.
   */
  @NonNull
  public final android.widget.Button fragmentV2vOneDeviceButtonGrantPermission;

  /**
   * Filled from slot 26.
   */
  @NonNull
  public final android.widget.Button fragmentV2vOneDeviceButtonReconnect;

  /**
   * Filled from slot 22.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout fragmentV2vOneDeviceConstraintLayoutRequestPermission;

  /**
   * Filled from slot 3, right after the main RelativeLayout in slot 2.
   */
  @NonNull
  public final android.widget.FrameLayout fragmentV2vOneDeviceFrameLayoutExit;

  /**
   * The left flag comes from slot 8, its language text from slot 9 and its selection frame from
   * slot 7; the right side mirrors this in slots 10 to 12.
   */
  @NonNull
  public final android.widget.ImageView fragmentV2vOneDeviceImageViewFlagLeft;

  /**
   * Filled from slot 11.
   */
  @NonNull
  public final android.widget.ImageView fragmentV2vOneDeviceImageViewFlagRight;

  /**
   * Filled from slot 24; the error TextView is a separate field from slot 25.
   */
  @NonNull
  public final android.widget.LinearLayout fragmentV2vOneDeviceLinearLayoutError;

  /**
   * Filled from slot 13; no binding sets its adapter or layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView fragmentV2vOneDeviceRecyclerViewItems;

  /**
   * Filled from slot 2, the first id-mapped view after the root FrameLayout and the bound image.
   */
  @NonNull
  public final android.widget.RelativeLayout fragmentV2vOneDeviceRelativeLayoutMain;

  /**
   * Filled from slot 27.
   */
  @NonNull
  public final android.widget.RelativeLayout fragmentV2vOneDeviceRelativeLayoutPleaseWait;

  /**
   * Filled from slot 25.
   */
  @NonNull
  public final android.widget.TextView fragmentV2vOneDeviceTextViewError;

  /**
   * Filled from slot 9.
   */
  @NonNull
  public final android.widget.TextView fragmentV2vOneDeviceTextViewLanguageLeft;

  /**
   * Filled from slot 12.
   */
  @NonNull
  public final android.widget.TextView fragmentV2vOneDeviceTextViewLanguageRight;

  /**
   * Filled from slot 7.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutLanguageSelectionLeft;

  /**
   * Filled from slot 10.
   */
  @NonNull
  public final android.widget.FrameLayout frameLayoutLanguageSelectionRight;

  /**
   * Filled from slot 6.
   */
  @NonNull
  public final android.widget.ImageView imageButtonSilent;

  /**
   * The microphone images come in off, on and disabled per side: left in slots 14, 15 and 16,
   * right in 18, 19 and 20. None of their visibilities is bound.
   */
  @NonNull
  public final android.widget.ImageView imgMicrophoneDisabledLeft;

  @NonNull
  public final android.widget.ImageView imgMicrophoneDisabledRight;

  @NonNull
  public final android.widget.ImageView imgMicrophoneOffLeft;

  @NonNull
  public final android.widget.ImageView imgMicrophoneOffRight;

  @NonNull
  public final android.widget.ImageView imgMicrophoneOnLeft;

  @NonNull
  public final android.widget.ImageView imgMicrophoneOnRight;

  /**
   * Slot 17 closes the left group; its right counterpart is slot 21.
   */
  @NonNull
  public final android.widget.ImageView imgTokenFlagLeft;

  @NonNull
  public final android.widget.ImageView imgTokenFlagRight;

  /**
   * Filled from slot 5.
   */
  @NonNull
  public final android.widget.TextView stateAutomic;

  /**
   * The subclass reads only its isPremiumUser field; null is allowed.
   */
  @Bindable
  protected com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding mHeaderData;

  /**
   * The parameters are sorted by field name, not by slot, so the subclass's super call must pass
   * views in exactly this order. Type checks catch only mismatched types, and many ImageView
   * parameters are adjacent, so swapping two of them would go unnoticed.
   */
  protected FragmentV2vOneDeviceBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView btnAutomic,
      com.zenvafen.translateconnect.app.customViews.AdviceView fragmentV2vOneDeviceAdvice,
      android.widget.Button fragmentV2vOneDeviceButtonGrantPermission,
      android.widget.Button fragmentV2vOneDeviceButtonReconnect,
      androidx.constraintlayout.widget.ConstraintLayout fragmentV2vOneDeviceConstraintLayoutRequestPermission,
      android.widget.FrameLayout fragmentV2vOneDeviceFrameLayoutExit,
      android.widget.ImageView fragmentV2vOneDeviceImageViewFlagLeft,
      android.widget.ImageView fragmentV2vOneDeviceImageViewFlagRight,
      android.widget.LinearLayout fragmentV2vOneDeviceLinearLayoutError,
      androidx.recyclerview.widget.RecyclerView fragmentV2vOneDeviceRecyclerViewItems,
      android.widget.RelativeLayout fragmentV2vOneDeviceRelativeLayoutMain,
      android.widget.RelativeLayout fragmentV2vOneDeviceRelativeLayoutPleaseWait,
      android.widget.TextView fragmentV2vOneDeviceTextViewError,
      android.widget.TextView fragmentV2vOneDeviceTextViewLanguageLeft,
      android.widget.TextView fragmentV2vOneDeviceTextViewLanguageRight,
      android.widget.FrameLayout frameLayoutLanguageSelectionLeft,
      android.widget.FrameLayout frameLayoutLanguageSelectionRight,
      android.widget.ImageView imageButtonSilent,
      android.widget.ImageView imgMicrophoneDisabledLeft,
      android.widget.ImageView imgMicrophoneDisabledRight,
      android.widget.ImageView imgMicrophoneOffLeft,
      android.widget.ImageView imgMicrophoneOffRight,
      android.widget.ImageView imgMicrophoneOnLeft,
      android.widget.ImageView imgMicrophoneOnRight,
      android.widget.ImageView imgTokenFlagLeft,
      android.widget.ImageView imgTokenFlagRight,
      android.widget.TextView stateAutomic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAutomic = btnAutomic;
    this.fragmentV2vOneDeviceAdvice = fragmentV2vOneDeviceAdvice;
    this.fragmentV2vOneDeviceButtonGrantPermission = fragmentV2vOneDeviceButtonGrantPermission;
    this.fragmentV2vOneDeviceButtonReconnect = fragmentV2vOneDeviceButtonReconnect;
    this.fragmentV2vOneDeviceConstraintLayoutRequestPermission = fragmentV2vOneDeviceConstraintLayoutRequestPermission;
    this.fragmentV2vOneDeviceFrameLayoutExit = fragmentV2vOneDeviceFrameLayoutExit;
    this.fragmentV2vOneDeviceImageViewFlagLeft = fragmentV2vOneDeviceImageViewFlagLeft;
    this.fragmentV2vOneDeviceImageViewFlagRight = fragmentV2vOneDeviceImageViewFlagRight;
    this.fragmentV2vOneDeviceLinearLayoutError = fragmentV2vOneDeviceLinearLayoutError;
    this.fragmentV2vOneDeviceRecyclerViewItems = fragmentV2vOneDeviceRecyclerViewItems;
    this.fragmentV2vOneDeviceRelativeLayoutMain = fragmentV2vOneDeviceRelativeLayoutMain;
    this.fragmentV2vOneDeviceRelativeLayoutPleaseWait = fragmentV2vOneDeviceRelativeLayoutPleaseWait;
    this.fragmentV2vOneDeviceTextViewError = fragmentV2vOneDeviceTextViewError;
    this.fragmentV2vOneDeviceTextViewLanguageLeft = fragmentV2vOneDeviceTextViewLanguageLeft;
    this.fragmentV2vOneDeviceTextViewLanguageRight = fragmentV2vOneDeviceTextViewLanguageRight;
    this.frameLayoutLanguageSelectionLeft = frameLayoutLanguageSelectionLeft;
    this.frameLayoutLanguageSelectionRight = frameLayoutLanguageSelectionRight;
    this.imageButtonSilent = imageButtonSilent;
    this.imgMicrophoneDisabledLeft = imgMicrophoneDisabledLeft;
    this.imgMicrophoneDisabledRight = imgMicrophoneDisabledRight;
    this.imgMicrophoneOffLeft = imgMicrophoneOffLeft;
    this.imgMicrophoneOffRight = imgMicrophoneOffRight;
    this.imgMicrophoneOnLeft = imgMicrophoneOnLeft;
    this.imgMicrophoneOnRight = imgMicrophoneOnRight;
    this.imgTokenFlagLeft = imgTokenFlagLeft;
    this.imgTokenFlagRight = imgTokenFlagRight;
    this.stateAutomic = stateAutomic;
  }

  /**
   * The subclass marks this dirty and rebinds; the observable inside is registered again at that
   * rebind.
   */
  public abstract void setHeaderData(@Nullable com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding headerData);

  /**
   * Returns whatever was last set, possibly null.
   */
  @Nullable
  public com.zenvafen.translateconnect.app.users.view.binding.HeaderBinding getHeaderData() {
    return mHeaderData;
  }

  @NonNull
  public static FragmentV2vOneDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vOneDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the parent only supplies layout params.
    return (FragmentV2vOneDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_one_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentV2vOneDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentV2vOneDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent, so the caller must add getRoot() to a container.
    return (FragmentV2vOneDeviceBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_v2v_one_device, null, false, component);
  }

  public static FragmentV2vOneDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentV2vOneDeviceBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view already inflated from this layout; the layout id chooses the binding class.
    return (FragmentV2vOneDeviceBinding)bind(component, view, R.layout.fragment_v2v_one_device);
  }
}
