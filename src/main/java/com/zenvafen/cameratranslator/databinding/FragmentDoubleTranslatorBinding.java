/*
 * Holds typed references to the three views of the fragment_double_translator layout: a
 * RelativeLayout root, a ScrollView and a LinearLayout container. It also provides static
 * factories that either inflate that layout or wrap a view that is already inflated. All factories
 * route through DataBindingUtil with R.layout.fragment_double_translator, and the shorter
 * overloads supply DataBindingUtil.getDefaultComponent(). The subclass assigns the final fields
 * once, through the protected constructor.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;

public abstract class FragmentDoubleTranslatorBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RelativeLayout doubleTranslationLayout;

  @NonNull
  public final ScrollView scrollview;

  /**
   * The subclass passes zero for _localFieldCount, since this binding observes no fields.
   */
  protected FragmentDoubleTranslatorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, RelativeLayout doubleTranslationLayout,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.doubleTranslationLayout = doubleTranslationLayout;
    this.scrollview = scrollview;
  }

  @NonNull
  public static FragmentDoubleTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoubleTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding registered for this layout id. With
    // attachToRoot false, root only lends layout parameters and the tree is not added to it.
    return (FragmentDoubleTranslatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_double_translator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoubleTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the root is detached and has no layout parameters from a container.
    return (FragmentDoubleTranslatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_double_translator, null, false, component);
  }

  public static FragmentDoubleTranslatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDoubleTranslatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps an existing view without inflating, so the view must have been inflated from
    // fragment_double_translator.
    return (FragmentDoubleTranslatorBinding)bind(component, view, R.layout.fragment_double_translator);
  }
}
