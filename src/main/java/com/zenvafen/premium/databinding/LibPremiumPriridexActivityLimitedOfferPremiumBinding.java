/*
 * Declares the abstract binding for the limited offer premium layout, which holds final references
 * to its image views, guidelines, linear and relative layouts and text views, plus one bindable
 * option variable. The constructor only stores the views that the view mapper passed in and
 * registers no child bindings, unlike the conversation panel binding. The option setter is
 * abstract, so a concrete subclass must store the value and schedule the rebind that applies it to
 * the views. The static inflate and bind overloads resolve this layout's resource id and cast the
 * result, using the default binding component unless one is given.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

public abstract class LibPremiumPriridexActivityLimitedOfferPremiumBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it cannot be replaced after
   * inflation.
   */
  @NonNull
  public final AppCompatImageView appCompatImageViewLimitedOfferBackground;

  @NonNull
  public final Guideline guidelineHorizontal05Percent;

  @NonNull
  public final Guideline guidelineHorizontal10Percent;

  @NonNull
  public final Guideline guidelineHorizontal20Percent;

  @NonNull
  public final Guideline guidelineHorizontal80Percent;

  @NonNull
  public final Guideline guidelineHorizontal90Percent;

  @NonNull
  public final Guideline guidelineHorizontal95Percent;

  @NonNull
  public final AppCompatImageView imageViewClose;

  @NonNull
  public final AppCompatImageView imageViewInfo;

  @NonNull
  public final AppCompatImageView imageViewInfoSymetry;

  @NonNull
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayoutInfoMessage;

  @NonNull
  public final LinearLayout linearLayoutTable;

  @NonNull
  public final RelativeLayout relativeLayoutInfo;

  @NonNull
  public final RelativeLayout relativeLayoutTryFreeTrial;

  @NonNull
  public final TextView textViewAutomaticallyRenews;

  @NonNull
  public final TextView textViewPrivacyPolicy;

  @NonNull
  public final TextView textViewTermsOfUse;

  @NonNull
  public final TextView textViewTryFreeTrial;

  /**
   * Backing field for the single bindable variable; the getter below returns it, and it stays null
   * until a subclass setter assigns it.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  protected LibPremiumPriridexActivityLimitedOfferPremiumBinding(Object _bindingComponent,
      View _root, int _localFieldCount, AppCompatImageView appCompatImageViewLimitedOfferBackground,
      Guideline guidelineHorizontal05Percent, Guideline guidelineHorizontal10Percent,
      Guideline guidelineHorizontal20Percent, Guideline guidelineHorizontal80Percent,
      Guideline guidelineHorizontal90Percent, Guideline guidelineHorizontal95Percent,
      AppCompatImageView imageViewClose, AppCompatImageView imageViewInfo,
      AppCompatImageView imageViewInfoSymetry, AppCompatImageView imageViewLogo,
      LinearLayout linearLayoutInfoMessage, LinearLayout linearLayoutTable,
      RelativeLayout relativeLayoutInfo, RelativeLayout relativeLayoutTryFreeTrial,
      TextView textViewAutomaticallyRenews, TextView textViewPrivacyPolicy,
      TextView textViewTermsOfUse, TextView textViewTryFreeTrial) {
    // Only view references are assigned here; no contained binding is registered, because the
    // layout declares no includes.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewLimitedOfferBackground = appCompatImageViewLimitedOfferBackground;
    this.guidelineHorizontal05Percent = guidelineHorizontal05Percent;
    this.guidelineHorizontal10Percent = guidelineHorizontal10Percent;
    this.guidelineHorizontal20Percent = guidelineHorizontal20Percent;
    this.guidelineHorizontal80Percent = guidelineHorizontal80Percent;
    this.guidelineHorizontal90Percent = guidelineHorizontal90Percent;
    this.guidelineHorizontal95Percent = guidelineHorizontal95Percent;
    this.imageViewClose = imageViewClose;
    this.imageViewInfo = imageViewInfo;
    this.imageViewInfoSymetry = imageViewInfoSymetry;
    this.imageViewLogo = imageViewLogo;
    this.linearLayoutInfoMessage = linearLayoutInfoMessage;
    this.linearLayoutTable = linearLayoutTable;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.relativeLayoutTryFreeTrial = relativeLayoutTryFreeTrial;
    this.textViewAutomaticallyRenews = textViewAutomaticallyRenews;
    this.textViewPrivacyPolicy = textViewPrivacyPolicy;
    this.textViewTermsOfUse = textViewTermsOfUse;
    this.textViewTryFreeTrial = textViewTryFreeTrial;
  }

  /**
   * A subclass must store the value in mOption and request a rebind; calling this alone does not
   * update the views at once.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the returned view is not
    // added to it.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters that depend on a parent are not applied to the root
    // view.
    return ViewDataBinding.<LibPremiumPriridexActivityLimitedOfferPremiumBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_limited_offer_premium, null, false, component);
  }

  /**
   * The view must be the root of lib_premium_priridex_activity_limited_offer_premium, or the cast in
   * the overload below fails.
   */
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityLimitedOfferPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only if the view was inflated from this layout, as the comment on the
    // overload above requires.
    return (LibPremiumPriridexActivityLimitedOfferPremiumBinding)bind(component, view, R.layout.lib_premium_priridex_activity_limited_offer_premium);
  }
}
