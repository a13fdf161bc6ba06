/*
 * Declares the abstract binding for the conversation panel layout, which embeds two child bindings
 * and exposes four bindable option variables: month, week, year and year-trial. The child bindings
 * arrive through the constructor and are registered as contained bindings, so the parent and
 * children are refreshed together. Each option setter is abstract, and a subclass stores the value
 * and schedules a rebind, while the getters here just return the stored field. The static inflate
 * and bind overloads resolve the layout resource and cast the result, using the default binding
 * component unless one is supplied.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

public abstract class LibPremiumPriridexActivityConversationPanelBinding extends ViewDataBinding {
  /**
   * Child binding for the included bottom-sheet layout; it is final and set once in the
   * constructor, so it cannot be swapped after inflation.
   */
  @NonNull
  public final LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet;

  @NonNull
  public final LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent;

  /**
   * Holds the last value passed to setOptionMonth; the subclass setter writes it before scheduling
   * a rebind, so the getter may return null before any set.
   */
  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  @Bindable
  protected PremiumOptionBinding mOptionYearTrial;

  protected LibPremiumPriridexActivityConversationPanelBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      LibPremiumPriridexBottomSheetConversationPanelBinding layoutBottomSheet,
      LibPremiumPriridexContentConversationPanelBinding layoutConversationPanelContent) {
    // The local field count comes from the subclass (2 in the implementation) and sizes the table
    // of observed fields that onFieldChange indexes.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBottomSheet = layoutBottomSheet;
    // Registering the child as contained links its rebinds to this binding, so its pending changes
    // are driven from this binding's pass.
    setContainedBinding(this.layoutBottomSheet);
    this.layoutConversationPanelContent = layoutConversationPanelContent;
    setContainedBinding(this.layoutConversationPanelContent);
  }

  /**
   * Implementations also mark the matching dirty bit and request a rebind; the value reaches the
   * views only on the next executeBindings pass.
   */
  public abstract void setOptionMonth(@Nullable PremiumOptionBinding optionMonth);

  @Nullable
  public PremiumOptionBinding getOptionMonth() {
    return mOptionMonth;
  }

  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    return mOptionWeek;
  }

  public abstract void setOptionYear(@Nullable PremiumOptionBinding optionYear);

  @Nullable
  public PremiumOptionBinding getOptionYear() {
    return mOptionYear;
  }

  public abstract void setOptionYearTrial(@Nullable PremiumOptionBinding optionYearTrial);

  @Nullable
  public PremiumOptionBinding getOptionYearTrial() {
    return mOptionYearTrial;
  }

  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component that DataBindingUtil holds, which may be null if none
    // was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, root is only used for layout parameters and the new view stays
    // detached.
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexActivityConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so layout parameters that depend on a parent are not applied to the
    // root view.
    return ViewDataBinding.<LibPremiumPriridexActivityConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_activity_conversation_panel, null, false, component);
  }

  /**
   * The view must be the root of lib_premium_priridex_activity_conversation_panel, or the cast in
   * the overload below fails.
   */
  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexActivityConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind looks the binding up or creates it for this layout id; the cast holds
    // only for a view inflated from this layout.
    return (LibPremiumPriridexActivityConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_activity_conversation_panel);
  }
}
