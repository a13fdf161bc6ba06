/*
 * Base binding for the conversation panel bottom sheet. It holds three included item-purchase
 * layouts as child bindings, one each for week, month and year. It also holds three option
 * variables that the generated subclass sets and passes on to those children. Its static inflate
 * and bind methods create the binding from the panel layout, with or without an explicit binding
 * component.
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

public abstract class LibPremiumPriridexBottomSheetConversationPanelBinding extends ViewDataBinding {
  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding itemPurchaseMonth;

  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding itemPurchaseWeek;

  @NonNull
  public final LibPremiumPriridexItemPurchaseBinding itemPurchaseYear;

  @Bindable
  protected PremiumOptionBinding mOptionWeek;

  @Bindable
  protected PremiumOptionBinding mOptionMonth;

  @Bindable
  protected PremiumOptionBinding mOptionYear;

  protected LibPremiumPriridexBottomSheetConversationPanelBinding(Object _bindingComponent,
      View _root, int _localFieldCount, LibPremiumPriridexItemPurchaseBinding itemPurchaseMonth,
      LibPremiumPriridexItemPurchaseBinding itemPurchaseWeek,
      LibPremiumPriridexItemPurchaseBinding itemPurchaseYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPurchaseMonth = itemPurchaseMonth;
    // setContainedBinding makes this binding the child's container, so the child's rebind requests
    // go through this binding instead of being scheduled on their own.
    setContainedBinding(this.itemPurchaseMonth);
    this.itemPurchaseWeek = itemPurchaseWeek;
    setContainedBinding(this.itemPurchaseWeek);
    this.itemPurchaseYear = itemPurchaseYear;
    setContainedBinding(this.itemPurchaseYear);
  }

  /**
   * The subclass implements each setter by storing the option, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setOptionWeek(@Nullable PremiumOptionBinding optionWeek);

  @Nullable
  public PremiumOptionBinding getOptionWeek() {
    // This is null until setOptionWeek has been called; the month and year getters behave the same
    // way.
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

  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexBottomSheetConversationPanelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LibPremiumPriridexBottomSheetConversationPanelBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel, null, false, component);
  }

  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexBottomSheetConversationPanelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this panel layout.
    return (LibPremiumPriridexBottomSheetConversationPanelBinding)bind(component, view, R.layout.lib_premium_priridex_bottom_sheet_conversation_panel);
  }
}
