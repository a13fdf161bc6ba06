/*
 * Gives typed access to the fragment_camera_translator_from layout through static inflate and bind
 * methods; with no id-bearing views it has no view fields. Overloads lacking a
 * DataBindingComponent take DataBindingUtil's default and delegate, so each path is a
 * DataBindingUtil inflate or bind of this layout id cast to this type. Both a default and an
 * sw600dp subclass extend it, and which one comes back follows the layout resource chosen for the
 * device.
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
 * View holder for R.layout.fragment_camera_translator_from. The layout declares no variables and no view with an id.
 */
public abstract class FragmentCameraTranslatorFromBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields are tracked; both subclasses pass 0.
   */
  protected FragmentCameraTranslatorFromBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentCameraTranslatorFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraTranslatorFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root gives layout parameters; the inflated view is added to it only if attachToRoot is true.
    return (FragmentCameraTranslatorFromBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_camera_translator_from, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCameraTranslatorFromBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCameraTranslatorFromBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates detached, with no parent.
    return (FragmentCameraTranslatorFromBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_camera_translator_from, null, false, component);
  }

  public static FragmentCameraTranslatorFromBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCameraTranslatorFromBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view should be the root of an inflated fragment_camera_translator_from layout.
    return (FragmentCameraTranslatorFromBinding)bind(component, view, R.layout.fragment_camera_translator_from);
  }
}
