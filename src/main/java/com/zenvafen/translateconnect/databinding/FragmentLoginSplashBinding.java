/*
 * Gives typed access to R.layout.fragment_login_splash, which exposes no views or variables beyond
 * the root. The static inflate and bind overloads all resolve to that one layout id and cast the
 * library's result to this type. Callers therefore get getRoot() and the usual binding lifecycle
 * without holding any view field.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.R;

/**
 * The views of R.layout.fragment_login_splash (no bound expression).
 */
public abstract class FragmentLoginSplashBinding extends ViewDataBinding {
  /**
   * Takes no views; the subclass passes only the root and a local field count of 0.
   */
  protected FragmentLoginSplashBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentLoginSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the root is added to the parent; otherwise the parent only
    // supplies layout params.
    return (FragmentLoginSplashBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_login_splash, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLoginSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the caller must add getRoot() to a container.
    return (FragmentLoginSplashBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_login_splash, null, false, component);
  }

  public static FragmentLoginSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static FragmentLoginSplashBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentLoginSplashBinding)bind(component, view, R.layout.fragment_login_splash);
  }
}
