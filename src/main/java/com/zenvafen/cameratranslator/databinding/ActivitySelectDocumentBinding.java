/*
 * Offers typed access to the activity_select_document layout through static inflate and bind
 * methods. Since no view in the layout carries an id, the class holds no view fields. Overloads
 * without a DataBindingComponent fill in DataBindingUtil's default and delegate. Every path ends
 * in a DataBindingUtil inflate or bind of this layout id, and the result is cast to this type.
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
 * View holder for R.layout.activity_select_document. The layout declares no variables and no view with an id.
 */
public abstract class ActivitySelectDocumentBinding extends ViewDataBinding {

  /**
   * _localFieldCount is how many observable fields are tracked; the subclass passes 0.
   */
  protected ActivitySelectDocumentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root lends layout parameters; the inflated view joins it only when attachToRoot is true.
    return (ActivitySelectDocumentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_document, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached.
    return (ActivitySelectDocumentBinding)DataBindingUtil.inflate(inflater, R.layout.activity_select_document, null, false, component);
  }

  public static ActivitySelectDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectDocumentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view should be the root of an inflated activity_select_document layout.
    return (ActivitySelectDocumentBinding)bind(component, view, R.layout.activity_select_document);
  }
}
