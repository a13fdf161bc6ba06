/*
 * Declares the typed binding for the lib_premium_priridex_item_purchase layout, keeping final
 * references to three of its views and one bindable PremiumOptionBinding variable. Instances come
 * from an inflate overload, which builds the view tree, or from bind, which wraps a tree already
 * inflated. Overloads without a component pass DataBindingUtil's default component. Setting the
 * variable goes through the abstract setOption, so the implementing subclass decides how the value
 * reaches the views.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sellevex.premium.visual.PremiumOptionBinding;
import com.zenvafen.premium.R;

public abstract class LibPremiumPriridexItemPurchaseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageViewText1Background;

  @NonNull
  public final TextView textView;

  /**
   * Declared as a plain View, so only View APIs apply without a cast.
   */
  @NonNull
  public final View viewTextViewMarginBottom;

  /**
   * Null until setOption runs. getOption returns it unchanged.
   */
  @Bindable
  protected PremiumOptionBinding mOption;

  /**
   * _localFieldCount reserves that many observable slots in ViewDataBinding for the subclass to
   * register against.
   */
  protected LibPremiumPriridexItemPurchaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageViewText1Background,
      TextView textView, View viewTextViewMarginBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageViewText1Background = appCompatImageViewText1Background;
    this.textView = textView;
    this.viewTextViewMarginBottom = viewTextViewMarginBottom;
  }

  public abstract void setOption(@Nullable PremiumOptionBinding option);

  @Nullable
  public PremiumOptionBinding getOption() {
    return mOption;
  }

  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LibPremiumPriridexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attaching, the root view is returned detached.
    return ViewDataBinding.<LibPremiumPriridexItemPurchaseBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_item_purchase, null, false, component);
  }

  public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexItemPurchaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for this layout resource, so the view must come from
    // lib_premium_priridex_item_purchase.
    return (LibPremiumPriridexItemPurchaseBinding) bind(component, view, R.layout.lib_premium_priridex_item_purchase);
  }
}
