/*
 * Holds typed references to the four views of the fragment_double_spinner layout: two Spinners, an
 * ImageView and the LinearLayout around them. It also offers static factories that build a binding
 * either by inflating that layout or by wrapping a view that is already inflated. Every factory
 * goes through DataBindingUtil with R.layout.fragment_double_spinner, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The concrete subclass fills the final
 * fields once, through the protected constructor.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvafen.cameratranslator.R;

public abstract class FragmentDoubleSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final Spinner firstSpinner;

  @NonNull
  public final ImageView languageSwapIv;

  @NonNull
  public final Spinner secondSpinner;

  @NonNull
  public final LinearLayout spinnerLayout;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; the
   * subclass passes zero because nothing here is observed.
   */
  protected FragmentDoubleSpinnerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Spinner firstSpinner, ImageView languageSwapIv, Spinner secondSpinner,
      LinearLayout spinnerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstSpinner = firstSpinner;
    this.languageSwapIv = languageSwapIv;
    this.secondSpinner = secondSpinner;
    this.spinnerLayout = spinnerLayout;
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for this layout
    // id. When attachToRoot is false, root only supplies layout parameters and the inflated tree
    // is not added to it.
    return (FragmentDoubleSpinnerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_double_spinner, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDoubleSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return (FragmentDoubleSpinnerBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_double_spinner, null, false, component);
  }

  public static FragmentDoubleSpinnerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDoubleSpinnerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Reuses an existing view instead of inflating one; because the layout id is fixed, the view
    // must come from fragment_double_spinner.
    return (FragmentDoubleSpinnerBinding)bind(component, view, R.layout.fragment_double_spinner);
  }
}
