/*
 * Declares the data-binding type for the lib_premium_priridex_subscription_expired layout, so
 * callers can inflate that layout or wrap a view already inflated from it. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated ones.
 * Those deprecated overloads name the layout id and hand the work to ViewDataBinding. The concrete
 * instance comes back from the data-binding runtime, cast to this type.
 */
package com.zenvafen.premium.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.premium.R;

/**
 * Abstract, with a protected constructor, so callers get instances from inflate and bind rather
 * than by construction.
 */
public abstract class LibPremiumPriridexSubscriptionExpiredBinding extends ViewDataBinding {
  protected LibPremiumPriridexSubscriptionExpiredBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // layout parameters, and the returned binding's root is still the new view.
    return ViewDataBinding.<LibPremiumPriridexSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_subscription_expired, root, attachToRoot, component);
  }

  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LibPremiumPriridexSubscriptionExpiredBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the layout's root view is inflated without one and is not attached
    // anywhere.
    return ViewDataBinding.<LibPremiumPriridexSubscriptionExpiredBinding>inflateInternal(inflater, R.layout.lib_premium_priridex_subscription_expired, null, false, component);
  }

  public static LibPremiumPriridexSubscriptionExpiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LibPremiumPriridexSubscriptionExpiredBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having been inflated from this same layout id.
    return (LibPremiumPriridexSubscriptionExpiredBinding)bind(component, view, R.layout.lib_premium_priridex_subscription_expired);
  }
}
