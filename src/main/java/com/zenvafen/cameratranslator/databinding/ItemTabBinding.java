/*
 * Holds one bottom tab of item_tab: the icon and two text views resolved at inflation, kept as
 * final fields, plus the BottomTabItemBinding variable. The concrete subclass implements
 * setTabItem, while getTabItem only returns the mTabItem field. The static inflate and bind
 * overloads mirror the other layouts: each resolves to DataBindingUtil or ViewDataBinding with
 * R.layout.item_tab, and uses the default component when none is given.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;
import com.zenvafen.cameratranslator.view.binding.BottomTabItemBinding;

/**
 * View holder for R.layout.item_tab, one bottom tab: icon, title and notification badge, bound to a
 * BottomTabItemBinding.
 */
public abstract class ItemTabBinding extends ViewDataBinding {
  /**
   * The three views are passed in by the subclass constructor and never reassigned, so they stay
   * the same objects for the binding's whole life.
   */
  @NonNull
  public final AppCompatImageView imgTranslator;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtTranslator;

  @Bindable
  protected BottomTabItemBinding mTabItem;

  protected ItemTabBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgTranslator, TextView textView4, TextView txtTranslator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTranslator = imgTranslator;
    this.textView4 = textView4;
    this.txtTranslator = txtTranslator;
  }

  /**
   * getTabItem returns mTabItem, so it reflects a new item only after the implementation has
   * stored it in that field.
   */
  public abstract void setTabItem(@Nullable BottomTabItemBinding tabItem);

  @Nullable
  public BottomTabItemBinding getTabItem() {
    return mTabItem;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tab is added to root and the binding covers the newly
    // added view. With false, root only supplies layout params.
    return (ItemTabBinding)DataBindingUtil.inflate(inflater, R.layout.item_tab, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is used here, so the returned tab has no layout params from a container until the
    // caller adds it to one.
    return (ItemTabBinding)DataBindingUtil.inflate(inflater, R.layout.item_tab, null, false, component);
  }

  public static ItemTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTabBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an item_tab view that already exists, such as one inflated elsewhere, instead of
    // inflating a new one.
    return (ItemTabBinding)bind(component, view, R.layout.item_tab);
  }
}
