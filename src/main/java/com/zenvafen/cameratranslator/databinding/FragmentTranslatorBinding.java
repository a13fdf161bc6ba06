/*
 * Gives typed entry points for building a binding of the fragment_translator layout, either by
 * inflating it or by attaching to a view already inflated from it. Every overload ends in
 * DataBindingUtil or ViewDataBinding with R.layout.fragment_translator, and fills in the default
 * binding component when the caller passes none. The object returned is the concrete binding the
 * data-binding runtime maps to that layout, cast to this type.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;

/**
 * View holder for R.layout.fragment_translator. The layout declares no variables and no view with an id.
 */
public abstract class FragmentTranslatorBinding extends ViewDataBinding {

  /**
   * The local field count tells ViewDataBinding how many observable fields to track.
   * FragmentTranslatorBindingImpl passes 0 here, because the layout observes nothing.
   */
  protected FragmentTranslatorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the process-wide default component. That component
    // is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because the runtime maps this layout id to a subclass of this type. With
    // attachToRoot false, root only supplies layout params and the view is not added to it.
    return (FragmentTranslatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_translator, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the inflated root gets no container layout params and is attached nowhere;
    // the caller must add it itself.
    return (FragmentTranslatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_translator, null, false, component);
  }

  public static FragmentTranslatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTranslatorBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Does not inflate anything: it wraps a view the caller already inflated from
    // fragment_translator.
    return (FragmentTranslatorBinding)bind(component, view, R.layout.fragment_translator);
  }
}
