/*
 * Declares the binding type for one language row. It holds an ExtendedLocale that the concrete
 * binding shows. Callers get an instance by inflating R.layout.item_language through
 * DataBindingUtil or by binding a view already inflated from it. It exposes no views as fields;
 * the row's views are held by the subclass.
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
 * A language row's views (R.layout.item_language); item is its language.
 */
public abstract class ItemLanguageBinding extends ViewDataBinding {
  @Bindable
  protected com.zenvafen.helper.translate.ExtendedLocale mItem;

  /**
   * No views are passed in, and the subclass passes 0 local fields, because nothing inside the
   * locale is observed.
   */
  protected ItemLanguageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the locale and requests a rebind; the row updates on that rebind, not
   * during this call.
   */
  public abstract void setItem(@Nullable com.zenvafen.helper.translate.ExtendedLocale item);

  @Nullable
  public com.zenvafen.helper.translate.ExtendedLocale getItem() {
    return mItem;
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (ItemLanguageBinding)DataBindingUtil.inflate(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attachment, the root has no container layout parameters until the
    // caller adds it, for example to a list.
    return (ItemLanguageBinding)DataBindingUtil.inflate(inflater, R.layout.item_language, null, false, component);
  }

  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_language, since that layout id picks the binding class.
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
