/*
 * Declares the binding type for one user row. It exposes the primary text view and holds the
 * UserItemBinding that a concrete binding shows. Callers get an instance by inflating
 * R.layout.item_user through DataBindingUtil or by binding a view already inflated from it.
 */
package com.zenvafen.translateconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.translateconnect.R;
import com.zenvafen.translateconnect.app.users.view.binding.UserItemBinding;

/**
 * A row of the users screen (R.layout.item_user); user holds what it shows.
 */
public abstract class ItemUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemV2vUsersTextViewPrimaryText;

  @Bindable
  protected UserItemBinding mUser;

  /**
   * The text view arrives already found and cast, and is stored without checks.
   */
  protected ItemUserBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView itemV2vUsersTextViewPrimaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemV2vUsersTextViewPrimaryText = itemV2vUsersTextViewPrimaryText;
  }

  /**
   * The subclass stores the user and applies it on its next rebind; getUser returns the stored
   * value at once.
   */
  public abstract void setUser(@Nullable UserItemBinding user);

  @Nullable
  public UserItemBinding getUser() {
    return mUser;
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemUserBinding)DataBindingUtil.inflate(inflater, R.layout.item_user, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attachment, the root has no container layout parameters until the
    // caller adds it.
    return (ItemUserBinding)DataBindingUtil.inflate(inflater, R.layout.item_user, null, false, component);
  }

  public static ItemUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemUserBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_user, since that layout id picks the binding class.
    return (ItemUserBinding)bind(component, view, R.layout.item_user);
  }
}
