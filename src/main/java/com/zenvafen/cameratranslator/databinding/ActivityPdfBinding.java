/*
 * Gives typed, final references to the three id-bearing views of activity_pdf and static ways to
 * obtain an instance, either by inflating the layout fresh or by binding a view already inflated
 * from it. Each overload without a DataBindingComponent fills in DataBindingUtil's default
 * component and delegates. Every path therefore ends in a DataBindingUtil inflate or bind of
 * R.layout.activity_pdf, and the result is cast to this type.
 */
package com.zenvafen.cameratranslator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.veinhorn.scrollgalleryview.ScrollGalleryView;
import com.zenvafen.cameratranslator.R;

/**
 * Typed view holder for R.layout.activity_pdf: the page gallery and the two buttons under it.
 */
public abstract class ActivityPdfBinding extends ViewDataBinding {
  @NonNull
  public final TextView buySubscriptionText;

  @NonNull
  public final ScrollGalleryView scrollGalleryView;

  @NonNull
  public final TextView selectPageImage;

  /**
   * The subclass passes the views in this parameter order, and _localFieldCount is the number of
   * observable fields the binding tracks.
   */
  protected ActivityPdfBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView buySubscriptionText, ScrollGalleryView scrollGalleryView, TextView selectPageImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buySubscriptionText = buySubscriptionText;
    this.scrollGalleryView = scrollGalleryView;
    this.selectPageImage = selectPageImage;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters for the new view; with true,
    // the inflated view is also added to root.
    return (ActivityPdfBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and does not attach, so the returned root stands alone until the
    // caller places it.
    return (ActivityPdfBinding)DataBindingUtil.inflate(inflater, R.layout.activity_pdf, null, false, component);
  }

  public static ActivityPdfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPdfBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // view should be the root of an inflated activity_pdf layout for the returned binding to match
    // this type.
    return (ActivityPdfBinding)bind(component, view, R.layout.activity_pdf);
  }
}
