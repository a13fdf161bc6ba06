/*
 * Declares the typed binding for the lib_premium_priridex_content_conversation_panel layout. It
 * keeps final references to twenty-two views of that layout and four bindable PremiumOptionBinding
 * variables, and leaves the setters abstract so a subclass decides how a new value reaches the
 * views. Callers get an instance from an inflate overload, which builds the view tree from the
 * layout, or from bind, which attaches to a tree that is already inflated. Each overload without a
 * component argument passes DataBindingUtil's default component to its deprecated counterpart.
 * After that the caller sets the option variables, and the subclass keeps the views in step with
 * them.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Abstract so that the implementing subclass, which holds the layout's binding expressions,
 * supplies the four setters. The view fields here are filled once in the constructor and are final
 * afterwards.
 */
public abstract class LibPremiumPriridexContentConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewLimitedOfferBackground;

  @NonNull
  public final AppCompatImageView appCompatImageViewTryFreeTrialBackground;

  @NonNull
  public final ImageView appCompatImageViewTryFreeTrialDiamond;

  @NonNull
  public final AppCompatImageView appCompatImageViewTryFreeTrialMedal;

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
  public final AppCompatImageView imageViewLogo;

  @NonNull
  public final LinearLayout linearLayoutDetailsAds;

  @NonNull
  public final LinearLayout linearLayoutDetailsConversation;

  @NonNull
  public final LinearLayout linearLayoutDetailsSynonyms;

  @NonNull
  public final LinearLayout linearLayoutDetailsTalk;

  @NonNull
  public final LinearLayout linearLayoutDetailsTranslate;

  @NonNull
  public final LinearLayout linearLayoutTable;

  /**
   * Named relativeLayoutInfo but declared and cast as a LinearLayout, so code that uses it gets
   * LinearLayout APIs only.
   */
  @NonNull
  public final LinearLayout relativeLayoutInfo;

  /**
   * Despite its name this is a TextView. The subclass shows or hides it according to the week,
   * month and year options' enabled flags.
   */
  @NonNull
  public final TextView relativeLayoutOtherPlans1;

  @NonNull
  public final TextView textViewMoreWithPremium;

  @NonNull
  public final TextView textViewTryFreeTrial1;

  /**
   * The four option fields are written only by the subclass setters and read back by the getters
   * below. Each stays null until its setter runs.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  /**
   * Receives every view already resolved from the inflated tree and stores each one once.
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners, and the subclass later fills those slots through updateRegistration.
   */
  protected LibPremiumPriridexContentConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewLimitedOfferBackground,
      AppCompatImageView appCompatImageViewTryFreeTrialBackground,
      ImageView appCompatImageViewTryFreeTrialDiamond,
      AppCompatImageView appCompatImageViewTryFreeTrialMedal,
      Guideline guidelineHorizontal05Percent, Guideline guidelineHorizontal10Percent,
      Guideline guidelineHorizontal20Percent, Guideline guidelineHorizontal80Percent,
      Guideline guidelineHorizontal90Percent, Guideline guidelineHorizontal95Percent,
      AppCompatImageView imageViewClose, AppCompatImageView imageViewLogo,
      LinearLayout linearLayoutDetailsAds, LinearLayout linearLayoutDetailsConversation,
      LinearLayout linearLayoutDetailsSynonyms, LinearLayout linearLayoutDetailsTalk,
      LinearLayout linearLayoutDetailsTranslate, LinearLayout linearLayoutTable,
      LinearLayout relativeLayoutInfo, TextView relativeLayoutOtherPlans1,
      TextView textViewMoreWithPremium, TextView textViewTryFreeTrial1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewLimitedOfferBackground = appCompatImageViewLimitedOfferBackground;
    this.appCompatImageViewTryFreeTrialBackground = appCompatImageViewTryFreeTrialBackground;
    this.appCompatImageViewTryFreeTrialDiamond = appCompatImageViewTryFreeTrialDiamond;
    this.appCompatImageViewTryFreeTrialMedal = appCompatImageViewTryFreeTrialMedal;
    this.guidelineHorizontal05Percent = guidelineHorizontal05Percent;
    this.guidelineHorizontal10Percent = guidelineHorizontal10Percent;
    this.guidelineHorizontal20Percent = guidelineHorizontal20Percent;
    this.guidelineHorizontal80Percent = guidelineHorizontal80Percent;
    this.guidelineHorizontal90Percent = guidelineHorizontal90Percent;
    this.guidelineHorizontal95Percent = guidelineHorizontal95Percent;
    this.imageViewClose = imageViewClose;
    this.imageViewLogo = imageViewLogo;
    this.linearLayoutDetailsAds = linearLayoutDetailsAds;
    this.linearLayoutDetailsConversation = linearLayoutDetailsConversation;
    this.linearLayoutDetailsSynonyms = linearLayoutDetailsSynonyms;
    this.linearLayoutDetailsTalk = linearLayoutDetailsTalk;
    this.linearLayoutDetailsTranslate = linearLayoutDetailsTranslate;
    this.linearLayoutTable = linearLayoutTable;
    this.relativeLayoutInfo = relativeLayoutInfo;
    this.relativeLayoutOtherPlans1 = relativeLayoutOtherPlans1;
    this.textViewMoreWithPremium = textViewMoreWithPremium;
    this.textViewTryFreeTrial1 = textViewTryFreeTrial1;
  }

  /**
   * Implementations store the value, mark it dirty and request a rebind, so the views change on
   * the next binding pass rather than inside this call.
   */
  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  /**
   * Inflates the layout under root using the default binding component. As with LayoutInflater,
   * when attachToRoot is false the root only supplies layout parameters.
   */
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This and the two-argument variant are the only inflate paths that reach inflateInternal, and
    // both name the same layout resource.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, for callers that attach the root view themselves later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexContentConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent and no
    // layout parameters derived from one.
    return ViewDataBinding.<LibPremiumPriridexContentConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_content_conversation_panel, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexContentConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout resource. The cast assumes the
    // view was inflated from lib_premium_priridex_content_conversation_panel.
    return (LibPremiumPriridexContentConversationPanelBinding) bind(component, view, R.layout.lib_premium_priridex_content_conversation_panel);
  }
}
